package api

import models.UUID
import play.api.mvc._

class Indexes extends ApiController {

  def features() = Action(NotImplemented("Not implemented yet"))

  def index() = Action(NotImplemented("Not implemented yet"))
}
