package api

import play.api.libs.json._
import play.api.mvc._
import services.sensors

object Sensors extends ApiController {

  def add() = JsonAction((_, body) => created(sensors.create(body)))

  def list() = Action(Ok(JsArray(sensors.all)))

  def get(id: String) = Action(found(sensors.get(id)))

  /** The sensors whose top-level fields equal every query parameter, a number compared as its text. */
  def search() = Action(request => Ok(JsArray(sensors.all.filter(sensor => request.queryString.forall { case (key, values) =>
    (sensor \ key).toOption.exists(value => values.contains(value.asOpt[String].getOrElse(value.toString)))
  }))))

  def delete(id: String) = Action(removed(sensors, id))
}
