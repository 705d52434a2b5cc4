/*
 * Stores an uploaded File part as a geometry and answers its id.
 */
package api

import play.api.mvc._
import services.geometries

class Geometry extends ApiController {

  def uploadGeometry() = Action(stored(_, geometries)())
}
