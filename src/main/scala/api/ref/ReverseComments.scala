/*
 * Builds handler references for the api.Comments actions. Each method pairs a call on the
 * controller with a HandlerDef. The HandlerDef records the controller and method names, parameter
 * types, HTTP verb, routes comment text, and a path pattern joined onto the imported router
 * prefix.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {

  class ReverseComments {


    /**
     * The controller instance comes from the running application's global object, or from
     * DefaultGlobal when no application is started. The pattern $id<[^/]+> matches one non-empty
     * path segment, so an id containing a slash cannot reach this action.
     */
    def editComment(id:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).editComment(id), HandlerDef(this, "api.Comments", "editComment", Seq(classOf[models.UUID]), "POST", """""", _prefix + """api/comment/$id<[^/]+>/editComment""")
    )
  
    /**
     * This route is a POST on the bare comment path, and it carries the banner text as its
     * comment.
     */
    def comment(id:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).comment(id), HandlerDef(this, "api.Comments", "comment", Seq(classOf[models.UUID]), "POST", """ ----------------------------------------------------------------------
 COMMENTS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/comment/$id<[^/]+>""")
    )
  
    def removeComment(id:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Comments]).removeComment(id), HandlerDef(this, "api.Comments", "removeComment", Seq(classOf[models.UUID]), "DELETE", """""", _prefix + """api/comment/$id<[^/]+>/removeComment""")
    )
  
  }

}
