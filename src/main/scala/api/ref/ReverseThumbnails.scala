/*
 * Builds handler references for the api.Thumbnails actions. The controller comes from the running
 * application's global object or from DefaultGlobal, and each route's verb and prefixed path are
 * recorded in a HandlerDef.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {

  class ReverseThumbnails {


    /**
     * Removal targets one thumbnail id held in a single path segment, while listing uses the bare
     * api/thumbnails path with GET.
     */
    def removeThumbnail(id:models.UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).removeThumbnail(id), HandlerDef(this, "api.Thumbnails", "removeThumbnail", Seq(classOf[models.UUID]), "DELETE", """""", _prefix + """api/thumbnails/$id<[^/]+>""")
    )
  
    def list(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).list(), HandlerDef(this, "api.Thumbnails", "list", Seq(), "GET", """""", _prefix + """api/thumbnails""")
    )
  
    /**
     * Upload is routed to api/fileThumbnail rather than under api/thumbnails, and it carries the
     * banner text as its route comment.
     */
    def uploadThumbnail(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).uploadThumbnail(), HandlerDef(this, "api.Thumbnails", "uploadThumbnail", Seq(), "POST", """ ----------------------------------------------------------------------
 THUMBNAILS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/fileThumbnail""")
    )
  
  }

}
