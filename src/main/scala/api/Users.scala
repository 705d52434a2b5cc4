/*
 * Reads and changes user documents in the users store, found by UUID text, by email, or as the
 * signed-in user. Every email-keyed writer goes through updated. It answers notFound when no user
 * has that email and otherwise applies the change to that user's document. follow and unfollow
 * differ only in the follow flag.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.users

class Users extends ApiController {

  def list() = Action(Ok(JsArray(users.all)))

  def findById(id: UUID) = Action(found(users.get(id.stringify)))

  def findByEmail(email: String) = Action(found(byEmail(email)))

  def getUser() = UserAction((_, user) => Ok(user))

  def follow(followeeUUID: UUID, name: String) = following(users, followeeUUID.stringify, "followedUsers", name, follow = true)

  def unfollow(followeeUUID: UUID, name: String) = following(users, followeeUUID.stringify, "followedUsers", name, follow = false)

  def updateUserField(email: String, field: String, fieldText: String) = updated(email)(_ + (field -> JsString(fieldText)))

  def createNewListInUser(email: String, field: String, fieldList: List[String]) = updated(email)(_ + (field -> Json.toJson(fieldList)))

  def addUserDatasetView(email: String, dataset: UUID) = updated(email)(setIn(_, "viewed", JsString(dataset.stringify))())

  private def updated(email: String)(change: JsObject => JsObject) = Action(byEmail(email).fold(notFound)(user => changed(users, id(user))(change)))
}
