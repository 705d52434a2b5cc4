/*
 * Maps preview-related actions of the api.Previews controller to HandlerRef values. Each
 * HandlerRef pairs a call of the action with a HandlerDef that names the controller, the action,
 * its parameter classes, the HTTP verb, a comment string and the URL pattern. Every method finds
 * the controller the same way: through the running application's global object if there is one,
 * otherwise through play.api.DefaultGlobal. All patterns begin with Routes.prefix, and each
 * $name<[^/]+> segment matches exactly one path segment that contains no slash.
 */
import models.UUID
import play.api.mvc.HandlerRef
import play.core.Router.HandlerDef

package api.ref {

  /**
   * Holds no fields; each method builds a new HandlerRef on every call.
   */
  class ReversePreviews {

    /**
     * For an id of abc, this pattern matches a POST to Routes.prefix followed by
     * api/previews/abc/annotationEdit. The empty triple-quoted string is the route's comment.
     */
    def editAnnotation(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).editAnnotation(id), HandlerDef(this, "api.Previews", "editAnnotation", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/previews/$id<[^/]+>/annotationEdit""")
    )
  
    def listAnnotations(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).listAnnotations(id), HandlerDef(this, "api.Previews", "listAnnotations", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/previews/$id<[^/]+>/annotationsList""")
    )
  
    def attachAnnotation(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).attachAnnotation(id), HandlerDef(this, "api.Previews", "attachAnnotation", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/previews/$id<[^/]+>/annotationAdd""")
    )
  
    /**
     * uploadMetadata and getMetadata share one path pattern and differ only in verb, POST versus
     * GET, so the verb alone picks the action.
     */
    def uploadMetadata(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).uploadMetadata(id), HandlerDef(this, "api.Previews", "uploadMetadata", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/previews/$id<[^/]+>/metadata""")
    )
  
    def getMetadata(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).getMetadata(id), HandlerDef(this, "api.Previews", "getMetadata", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/previews/$id<[^/]+>/metadata""")
    )
  
    /* ----------------------------------------------------------------------
 PREVIEWS ENDPOINT
 ---------------------------------------------------------------------- */
    def downloadPreview(preview_id:UUID, datasetid:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).downloadPreview(preview_id, datasetid), HandlerDef(this, "api.Previews", "downloadPreview", Seq(classOf[UUID], classOf[UUID]), "GET", """ ----------------------------------------------------------------------
 PREVIEWS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/previews/$preview_id<[^/]+>/textures/dataset/$datasetid<[^/]+>/json""")
    )
  
    /**
     * iipKey has no placeholder in the path pattern, so its value is not taken from the path.
     * upload and list share api/previews and are told apart by POST versus GET.
     */
    def upload(iipKey:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).upload(iipKey), HandlerDef(this, "api.Previews", "upload", Seq(classOf[String]), "POST", """""", Routes.prefix + """api/previews""")
    )
  
    /**
     * list takes no arguments, so its HandlerDef carries an empty Seq of parameter classes.
     */
    def list(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).list(), HandlerDef(this, "api.Previews", "list", Seq(), "GET", """""", Routes.prefix + """api/previews""")
    )
  
    /**
     * removePreview and download share the single-segment pattern api/previews/$id and differ by
     * DELETE versus GET. An id containing a slash cannot match, because [^/]+ stops at the first
     * slash.
     */
    def removePreview(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).removePreview(id), HandlerDef(this, "api.Previews", "removePreview", Seq(classOf[UUID]), "DELETE", """""", Routes.prefix + """api/previews/$id<[^/]+>""")
    )
  
    def download(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).download(id), HandlerDef(this, "api.Previews", "download", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/previews/$id<[^/]+>""")
    )
  
    /**
     * The literal tiles segment keeps this POST pattern apart from getTile's three free segments,
     * though the verb already separates them.
     */
    def attachTile(dzi_id:UUID, tile_id:UUID, level:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).attachTile(dzi_id, tile_id, level), HandlerDef(this, "api.Previews", "attachTile", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/previews/$dzi_id<[^/]+>/tiles/$tile_id<[^/]+>/$level<[^/]+>""")
    )
  
    /**
     * All three arguments are strings taken from consecutive path segments. For a path ending in
     * api/previews/d1/5/t.jpg, dzi_id_dir is d1, level is 5 and filename is t.jpg.
     */
    def getTile(dzi_id_dir:String, level:String, filename:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Previews]).getTile(dzi_id_dir, level, filename), HandlerDef(this, "api.Previews", "getTile", Seq(classOf[String], classOf[String], classOf[String]), "GET", """""", Routes.prefix + """api/previews/$dzi_id_dir<[^/]+>/$level<[^/]+>/$filename<[^/]+>""")
    )
  
  }

}
