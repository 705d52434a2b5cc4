/*
 * Exercises the files API end to end through Api. It uploads with flags, into a dataset, and as an
 * intermediate of another file, then reads each stored document back through the metadata route.
 * It also covers tags, comments, following, license and notes, and the error statuses for bad
 * bodies, unknown ids and unsigned comments. Each test uploads its own files, so no test depends
 * on ids made by another.
 */
import Api.{call, raw, upload}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class FilesTest {
  /**
   * The metadata route answers the file's whole document, so tests read fields such as filename,
   * flags and tags from it.
   */
  private def doc(id: String) = call("GET", s"/api/files/$id/metadata")._2

  @Test def uploadListDownloadRemove(): Unit = {
    val xml = "<meta><author>Eve</author><tag>a</tag><tag>b</tag></meta>".getBytes
    // The pattern val (200, plain) throws a MatchError on any other status, which fails the test
    // before its assertions.
    val (200, plain) = upload("/api/files?flags=f1", "m.xml", xml, "application/xml", user = "eve@example.org")
    val (200, inDataset) = upload("/api/uploadToDataset/withFlags/d1/f2", "b.bin", Array[Byte](0, 1, 2), "application/octet-stream")
    val (200, intermediate) = upload(s"/api/files/uploadIntermediate/$plain+f3", "c.txt", "c".getBytes)
    // The XML body becomes JSON: the repeated tag elements turn into an array, and the single
    // author becomes a plain string.
    assertEquals(Json.obj("author" -> "Eve", "tag" -> Json.arr("a", "b")), (doc(plain) \ "xmlmetadata").get)
    assertEquals(List("eve@example.org", "f1", "m.xml"), List("author", "flags", "filename").map(f => (doc(plain) \ f).as[String]))
    assertEquals(List("d1", "f2", "DatasetLevel"), List("dataset", "flags", "showPreviews").map(f => (doc(inDataset) \ f).as[String]))
    assertEquals(List(plain, "f3"), List("intermediateOf", "flags").map(f => (doc(intermediate) \ f).as[String]))
    assertTrue(Set(plain, inDataset, intermediate).subsetOf(call("GET", "/api/files")._2.as[Seq[JsObject]].map(f => (f \ "id").as[String]).toSet))
    assertArrayEquals(Array[Byte](0, 1, 2), raw("GET", s"/api/files/$inDataset/blob")._2)
    call("POST", s"/api/files/$inDataset/remove")
    assertEquals(404, call("GET", s"/api/files/$inDataset/metadata")._1)
    assertEquals(404, call("GET", s"/api/files/$inDataset/blob")._1)
  }

  @Test def tags(): Unit = {
    val (_, id) = upload("/api/files", "t.txt", "t".getBytes)
    call("POST", s"/api/files/$id/tags", """{"tags":["x","y","x"]}""")
    // Posting x, y, x keeps one x, so tags are stored without duplicates in first-seen order.
    assertEquals(Json.obj("id" -> id, "filename" -> "t.txt", "tags" -> Json.arr("x", "y")), call("GET", s"/api/files/$id/tags")._2)
    call("POST", s"/api/files/$id/tags/remove", """{"tags":["x"]}""")
    assertEquals(Json.arr("y"), (doc(id) \ "tags").get)
    call("POST", s"/api/files/$id/tags/remove_all")
    assertEquals(Json.arr(), (doc(id) \ "tags").get)
  }

  @Test def commentFollowLicenseNotes(): Unit = {
    val (_, id) = upload("/api/files", "n.txt", "n".getBytes)
    assertEquals(200, call("POST", s"/api/files/$id/comment", """{"text":"Nice"}""", user = "fay@example.org")._1)
    call("POST", s"/api/files/$id/follow?name=n.txt", user = "fay@example.org")
    val fay = call("GET", "/api/me", user = "fay@example.org")._2
    // Following writes both sides: the user's id goes into the file's followers, and an id/name
    // pair goes into the user's followedFiles.
    assertEquals(Json.arr((fay \ "id").get), (doc(id) \ "followers").get)
    assertEquals(Json.arr(Json.obj("id" -> id, "name" -> "n.txt")), (fay \ "followedFiles").get)
    call("POST", s"/api/files/$id/unfollow?name=n.txt", user = "fay@example.org")
    assertEquals(Json.arr(), (doc(id) \ "followers").get)
    call("POST", s"/api/files/$id/license", """{"licenseType":"CC-BY"}""")
    call("POST", s"/api/files/$id/setNotesHTML", """{"notesHTML":"<p>hi</p>"}""")
    assertEquals(Json.obj("licenseType" -> "CC-BY"), (doc(id) \ "license").get)
    assertEquals("<p>hi</p>", (doc(id) \ "notesHTML").as[String])
  }

  @Test def errors(): Unit = {
    assertEquals(400, call("POST", "/api/files", "{}")._1)
    assertEquals(404, call("GET", "/api/files/nothing/metadata")._1)
    assertEquals(404, upload("/api/files/uploadIntermediate/nothing+f", "x.txt", "x".getBytes)._1)
    val (_, id) = upload("/api/files", "c.txt", "c".getBytes)
    // No user is passed, so the comment is refused with 401.
    assertEquals(401, call("POST", s"/api/files/$id/comment", """{"text":"Hi"}""")._1)
    // The body has tag instead of tags, which gives 400.
    assertEquals(400, call("POST", s"/api/files/$id/tags", """{"tag":"x"}""")._1)
  }
}
