package api

import models.UUID
import play.api.mvc._

class Geometry extends ApiController {

  def uploadGeometry() = Action(NotImplemented("Not implemented yet"))
}
