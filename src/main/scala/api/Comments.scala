package api

import models.UUID
import play.api.mvc._

class Comments extends ApiController {

  def editComment(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def comment(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def removeComment(id: UUID) = Action(NotImplemented("Not implemented yet"))
}
