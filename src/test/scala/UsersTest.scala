/*
 * Drives the user endpoints through Api.call, which returns a status code and a JSON body, and
 * checks the results. Each test first calls /api/me with an email and reads back that user by id,
 * by email or from the user list. The tests therefore rely on /api/me returning a user for a new
 * address, while an email lookup for an unknown address gives 404.
 */
import Api.call
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class UsersTest {
  /**
   * Keeps only the JSON body and drops the status code.
   */
  private def me(email: String) = call("GET", "/api/me", user = email)._2

  @Test def findListAndMe(): Unit = {
    val ann = me("ann@example.org")
    assertEquals("ann@example.org", (ann \ "email").as[String])
    // A second /api/me call for the same email must return an equal object.
    assertEquals(ann, me("ann@example.org"))
    assertTrue(call("GET", "/api/users")._2.as[Seq[JsValue]].contains(ann))
    assertEquals((200, ann), call("GET", s"/api/users/${(ann \ "id").as[String]}"))
    // The @ in the email is sent percent-encoded as %40 in the path.
    assertEquals((200, ann), call("GET", "/api/users/email/ann%40example.org"))
  }

  @Test def followAndUnfollow(): Unit = {
    val bob = (me("bob@example.org") \ "id").as[String]
    val carl = (me("carl@example.org") \ "id").as[String]
    // Following twice must still leave one entry, which the next assertion checks.
    for (_ <- 1 to 2) assertEquals(200, call("POST", s"/api/users/follow?followeeUUID=$bob&name=Bob", user = "carl@example.org")._1)
    assertEquals(Json.arr(Json.obj("id" -> bob, "name" -> "Bob")), (me("carl@example.org") \ "followedUsers").get)
    assertEquals(Json.arr(carl), (call("GET", s"/api/users/$bob")._2 \ "followers").get)
    call("POST", s"/api/users/unfollow?followeeUUID=$bob&name=Bob", user = "carl@example.org")
    assertEquals(Json.arr(), (me("carl@example.org") \ "followedUsers").get)
    assertEquals(Json.arr(), (call("GET", s"/api/users/$bob")._2 \ "followers").get)
    // An unknown followee id must give 404 rather than adding a follow.
    assertEquals(404, call("POST", "/api/users/follow?followeeUUID=nobody&name=X", user = "carl@example.org")._1)
  }

  @Test def updateFields(): Unit = {
    me("dora@example.org")
    call("POST", "/api/users/updateUserField?email=dora@example.org&field=fullName&fieldText=Dora+D")
    call("POST", "/api/users/createNewListInUser?email=dora@example.org&field=friends&fieldList=a&fieldList=b")
    // Two identical views must leave a single "d1" in viewed.
    for (_ <- 1 to 2) call("POST", "/api/users/addUserDatasetView?email=dora@example.org&dataset=d1")
    val dora = me("dora@example.org")
    assertEquals("Dora D", (dora \ "fullName").as[String])
    assertEquals(Json.arr("a", "b"), (dora \ "friends").get)
    assertEquals(Json.arr("d1"), (dora \ "viewed").get)
  }

  @Test def errors(): Unit = {
    // Without a user argument, /api/me must answer 401.
    assertEquals(401, call("GET", "/api/me")._1)
    assertEquals(404, call("GET", "/api/users/email/nobody@example.org")._1)
    assertEquals(404, call("POST", "/api/users/updateUserField?email=nobody@example.org&field=a&fieldText=b")._1)
    // Leaving out fieldText must give 400, even for an existing user.
    assertEquals(400, call("POST", "/api/users/updateUserField?email=ann@example.org&field=a")._1)
  }
}
