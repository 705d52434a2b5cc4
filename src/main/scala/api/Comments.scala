/*
 * Comment editing and removal, with replies stored as comments whose comment_id names their
 * parent.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.comments

class Comments extends ApiController {

  def comment(id: UUID) = commentOn(comments, id.stringify, "comment_id")

  def editComment(id: UUID) = JsonAction { (_, body) =>
    (body \ "text").asOpt[String].fold(BadRequest("A text is required"))(text => found(comments.update(id.stringify)(_ + ("text" -> JsString(text)))))
  }

  def removeComment(id: UUID) = Action(if (comments.get(id.stringify).isEmpty) notFound else { remove(id.stringify); success })

  /** Removes a comment and its replies. */
  private def remove(id: String): Unit = {
    comments.remove(id)
    // The comment is removed before its replies are found, and each reply recurses, so replies of
    // replies at any depth go too.
    comments.all.filter(has(_, "comment_id" -> id)).foreach(reply => remove(this.id(reply)))
  }
}
