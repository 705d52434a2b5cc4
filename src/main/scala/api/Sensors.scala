package api

import models.UUID
import play.api.mvc._

object Sensors extends ApiController {

  def add() = Action(NotImplemented("Not implemented yet"))

  def list() = Action(NotImplemented("Not implemented yet"))

  def delete(id: String) = Action(NotImplemented("Not implemented yet"))

  def search() = Action(NotImplemented("Not implemented yet"))

  def get(id: String) = Action(NotImplemented("Not implemented yet"))
}
