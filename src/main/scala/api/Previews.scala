/*
 * Serves previews kept as JSON documents in the previews store, with their bytes stored under the
 * same id. Each handler reads or writes the document keyed by the UUID's text. Metadata is one
 * object that every POST merges into. Annotations are matched by their x, y and z. Tiles are
 * linked to a parent deep-zoom preview and later found by scanning all previews. A dataset's
 * texture list is built from the files store.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc._
import services._

class Previews extends ApiController {

  /**
   * The function given to stored adds nothing when iipKey is empty and otherwise adds an iipKey
   * field with that text.
   */
  def upload(iipKey: String) = Action(stored(_, previews)(_ => if (iipKey.isEmpty) Json.obj() else Json.obj("iipKey" -> iipKey)))

  def list() = Action(Ok(JsArray(previews.all)))

  def download(id: UUID) = Action(bytes(previews.get(id.stringify)))

  def removePreview(id: UUID) = Action(removed(previews, id.stringify))

  /**
   * Body keys replace same-named metadata keys and others stay, so posting {"a":1} and then
   * {"b":2} leaves {"a":1,"b":2}.
   */
  def uploadMetadata(id: UUID) = JsonAction((_, body) => changed(previews, id.stringify)(p => p + ("metadata" -> (objectIn(p, "metadata") ++ body))))

  def getMetadata(id: UUID) = Action(found(previews.get(id.stringify).map(objectIn(_, "metadata"))))

  def attachAnnotation(id: UUID) = annotate(id, edit = false)

  def listAnnotations(id: UUID) = Action(found(previews.get(id.stringify).map(p => JsArray(items(p, "annotations")))))

  def editAnnotation(id: UUID) = annotate(id, edit = true)

  /** Adds an annotation {"x","y","z","text"}, or gives its text to the one at that point. */
  private def annotate(id: UUID, edit: Boolean) = JsonAction { (_, body) =>
    val fields = Seq("x", "y", "z", "text")
    if (!fields.forall(body.keys)) BadRequest("x, y, z and text are required") else {
      // samePoint is always false when adding; when editing, it matches an annotation whose x, y
      // and z (fields.init drops text) equal the body's.
      val samePoint = (a: JsValue) => edit && fields.init.forall(f => (a \ f).toOption.contains(body(f)))
      // A missing preview answers notFound, and so does an edit with no annotation at that point.
      previews.get(id.stringify).filter(p => !edit || items(p, "annotations").exists(samePoint)).fold(notFound) { _ =>
        changed(previews, id.stringify)(setIn(_, "annotations", JsObject(fields.map(f => f -> body(f))))(samePoint))
      }
    }
  }

  def attachTile(dzi_id: UUID, tile_id: UUID, level: String) =
    Action(attach(previews, tile_id.stringify, previews, dzi_id.stringify)(_ ++ Json.obj("dzi" -> dzi_id.stringify, "level" -> level)))

  /** dzi_id_dir is "<dzi id>_files", as in the deep-zoom layout. */
  def getTile(dzi_id_dir: String, level: String, filename: String) =
    // A dzi_id_dir of "abc_files" matches a tile whose dzi field is "abc".
    Action(bytes(previews.all.find(has(_, "dzi" -> dzi_id_dir.stripSuffix("_files"), "level" -> level, "filename" -> filename))))

  def downloadPreview(preview_id: UUID, datasetid: UUID) = Action(if (previews.get(preview_id.stringify).isEmpty) notFound else
    Ok(JsArray(files.all.filter(has(_, "dataset" -> datasetid.stringify)).map { file =>
      Json.obj("filename" -> file("filename"), "url" -> s"/api/previews/$preview_id/textures/dataset/$datasetid//${file("filename").as[String]}")
    })))
}
