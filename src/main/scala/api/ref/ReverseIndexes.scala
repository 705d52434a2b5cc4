/*
 * Builds handler references for the two parameterless POST actions of api.Indexes. Each one
 * resolves the controller through the application's global object and records its route under the
 * router prefix.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {

  class ReverseIndexes {


    /**
     * No parameters are taken, so the HandlerDef parameter-type list is empty.
     */
    def features(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Indexes]).features(), HandlerDef(this, "api.Indexes", "features", Seq(), "POST", """""", _prefix + """api/indexes/features""")
    )
  
    def index(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Indexes]).index(), HandlerDef(this, "api.Indexes", "index", Seq(), "POST", """""", _prefix + """api/indexes""")
    )
  
  }

}
