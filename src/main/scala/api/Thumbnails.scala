/*
 * Exposes the thumbnails store over HTTP: storing an upload, listing every thumbnail document, and
 * removing one by its UUID's text.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services.thumbnails

class Thumbnails extends ApiController {

  def uploadThumbnail() = Action(stored(_, thumbnails)())

  def list() = Action(Ok(JsArray(thumbnails.all)))

  def removeThumbnail(id: UUID) = Action(removed(thumbnails, id.stringify))
}
