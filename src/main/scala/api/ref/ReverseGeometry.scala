/*
 * Wraps the geometry upload action, together with its route data for a POST to api/geometries
 * under the routes prefix, as a HandlerRef.
 */
import play.core.Router._

import play.api.mvc._

package api.ref {
class ReverseGeometry {
    

def uploadGeometry(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Geometry]).uploadGeometry(), HandlerDef(this, "api.Geometry", "uploadGeometry", Seq(), "POST", """""", Routes.prefix + """api/geometries""")
)
                      
    
}
                          
}
