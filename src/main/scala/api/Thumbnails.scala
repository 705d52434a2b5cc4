package api

import models.UUID
import play.api.mvc._

class Thumbnails extends ApiController {

  def removeThumbnail(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def list() = Action(NotImplemented("Not implemented yet"))

  def uploadThumbnail() = Action(NotImplemented("Not implemented yet"))
}
