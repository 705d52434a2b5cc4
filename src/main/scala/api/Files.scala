/*
 * Answers the file API over the files store and the blobs kept by ApiController. Uploads store the
 * bytes plus a document, and an XML upload's content is also kept as JSON. Other actions read or
 * change fields of that document, such as tags, metadata, user metadata, license and notes.
 * Extractors work through the jobs store: sendJob records a job, and a file counts as being
 * processed until metadata posted for it removes its jobs. Previews, thumbnails, geometries and
 * textures are linked by storing one document's id on another, after checking that both exist.
 */
package api

import java.io.ByteArrayInputStream
import java.nio.file.{Paths, Files => Disk}
import java.time.Instant
import javax.xml.parsers.DocumentBuilderFactory
import models.UUID
import org.w3c.dom.Element
import play.api.Play
import play.api.libs.json._
import play.api.mvc._
import scala.util.Try
import services._

class Files extends ApiController {

  def upload(showPreviews: String, originalZipFile: String, flags: String) = Action(saved(_, showPreviews, originalZipFile, flags))

  def uploadToDataset(id: UUID, showPreviews: String, originalZipFile: String, flags: String) =
    Action(saved(_, showPreviews, originalZipFile, flags, Json.obj("dataset" -> id.stringify)))

  def uploadIntermediate(idAndFlags: String) = Action { request =>
    // Splits at the first plus: "abc+x+y" gives ("abc", "+x+y"), and drop(1) below leaves flags
    // "x+y". Without a plus, flags is "".
    val (fileId, flags) = idAndFlags.span(_ != '+')
    if (files.get(fileId).isEmpty) notFound else saved(request, "DatasetLevel", "", flags.drop(1), Json.obj("intermediateOf" -> fileId))
  }

  /** Stores an uploaded file with its author when signed in, and its XML content as JSON for an XML file. */
  private def saved(request: Request[AnyContent], showPreviews: String, originalZipFile: String, flags: String, extra: JsObject = Json.obj()) =
    // These fields are merged over filename, contentType and length by stored, so a key here
    // replaces the same key there.
    stored(request, files) { part =>
      val isXml = part.contentType.exists(_.contains("xml")) || part.filename.toLowerCase.endsWith(".xml")
      // XML that fails to parse gives None, so the file is still stored, just without xmlmetadata.
      val xml = Some(part.ref).filter(_ => isXml).flatMap(bytes => Try(toJson(DocumentBuilderFactory.newInstance.newDocumentBuilder
        .parse(new ByteArrayInputStream(bytes)).getDocumentElement)).toOption)
      // Keys to the right win. extra can replace dateCreated, showPreviews or flags, and author is
      // set only when signedIn finds a user.
      Json.obj("dateCreated" -> Instant.now.toString, "showPreviews" -> showPreviews, "flags" -> flags) ++ extra ++ JsObject((
        signedIn(request).map("author" -> _("email")) ++ Some(originalZipFile).filter(_.nonEmpty).map("originalZipFile" -> JsString(_)) ++
          xml.map("xmlmetadata" -> _)).toSeq)
    }

  /** An element with only text is a string; otherwise an object of its children, repeated names making an array. */
  private def toJson(element: Element): JsValue = {
    // Keeps only element children, so text, comment and whitespace nodes are skipped; attributes
    // are never read.
    val children = (0 until element.getChildNodes.getLength).map(element.getChildNodes.item).collect { case child: Element => child }
    if (children.isEmpty) JsString(element.getTextContent.trim)
    else JsObject(children.map(_.getTagName).distinct.map { name =>
      name -> (children.filter(_.getTagName == name).map(toJson) match { case Seq(one) => one; case many => JsArray(many) })
    })
  }

  def list() = Action(Ok(JsArray(files.all)))

  def get(id: UUID) = Action(found(files.get(id.stringify)))

  def download(id: UUID) = Action(files.get(id.stringify).fold(notFound) { file =>
    bytes(Some(file)).withHeaders("Content-Disposition" -> s"attachment; filename=${file("filename").as[String]}")
  })

  def removeFile(id: UUID) = Action(removed(files, id.stringify))

  /**
   * Folds each posted tag through setIn, so a tag already present, or repeated in the request, is
   * stored once.
   */
  def addTags(id: UUID) = tagged(id)(setIn(_, "tags", _)())

  def getTags(id: UUID) = Action(found(files.get(id.stringify).map { file =>
    Json.obj("id" -> file("id"), "filename" -> file("filename"), "tags" -> items(file, "tags"))
  }))

  def removeTags(id: UUID) = tagged(id)(setIn(_, "tags", _, present = false)())

  /**
   * Sets an empty array rather than removing the field; an unknown id answers 404.
   */
  def removeAllTags(id: UUID) = Action(changed(files, id.stringify)(_ + ("tags" -> Json.arr())))

  /**
   * The body must hold "tags" as an array of strings; anything else answers 400.
   */
  private def tagged(id: UUID)(change: (JsObject, JsValue) => JsObject) = JsonAction { (_, body) =>
    (body \ "tags").asOpt[Seq[String]].fold(BadRequest("tags are required")) { tags =>
      changed(files, id.stringify)(file => tags.map(JsString).foldLeft(file)(change))
    }
  }

  /**
   * Appends the whole body without checking for duplicates.
   */
  def addMetadata(id: UUID) = JsonAction((_, body) => processed(id)(file => file + ("metadata" -> JsArray(items(file, "metadata") :+ body))))

  def updateMetadata(id: UUID, extractor_id: String) = JsonAction { (_, body) =>
    // Replaces the metadata entry whose extractor_id equals the parameter, or appends one when
    // none matches. The stored entry always carries that extractor_id.
    processed(id)(setIn(_, "metadata", body + ("extractor_id" -> JsString(extractor_id)))(has(_, "extractor_id" -> extractor_id)))
  }

  /** Metadata posted by an extractor, which ends the file's processing. */
  private def processed(id: UUID)(change: JsObject => JsObject) = {
    // Jobs are removed before the file is looked up, so this happens even when the id then answers
    // 404.
    jobs.removeWhere(has(_, "file_id" -> id.stringify))
    changed(files, id.stringify)(change)
  }

  def getTechnicalMetadataJSON(id: UUID) = field(id, "metadata", Json.arr())

  def sendJob(fileId: UUID, fileType: String) = Action(files.get(fileId.stringify).fold(notFound) { _ =>
    // The job stays until addMetadata or updateMetadata removes it, and isBeingProcessed reports
    // true while any job for the file exists.
    jobs.create(Json.obj("file_id" -> fileId.stringify, "fileType" -> fileType))
    success
  })

  def isBeingProcessed(id: UUID) =
    Action(found(files.get(id.stringify).map(_ => Json.obj("isBeingProcessed" -> jobs.all.exists(has(_, "file_id" -> id.stringify))))))

  def extract(id: UUID) = Action(found(files.get(id.stringify).map { file =>
    Json.obj("file_id" -> file("id"), "filename" -> file("filename"), "tags" -> items(file, "tags"), "technicalmetadata" -> items(file, "metadata"),
      "previews" -> previewsOf(id).map(_("id")))
  }))

  def addUserMetadata(id: UUID) =
    // deepMerge merges nested objects key by key; any other value from the body replaces the
    // stored one.
    JsonAction((_, body) => changed(files, id.stringify)(file => file + ("usermetadata" -> objectIn(file, "usermetadata").deepMerge(body))))

  def getUserMetadataJSON(id: UUID) = field(id, "usermetadata", Json.obj())

  def getXMLMetadataJSON(id: UUID) = field(id, "xmlmetadata", Json.obj())

  /**
   * The default is used only when the field is absent, not when it holds another type.
   */
  private def field(id: UUID, name: String, default: JsValue) = Action(found(files.get(id.stringify).map(f => (f \ name).toOption.getOrElse(default))))

  def searchFilesUserMetadata() = searched(file => Seq(objectIn(file, "usermetadata")))

  def searchFilesGeneralMetadata() = searched { file =>
    Seq(objectIn(file, "usermetadata"), objectIn(file, "xmlmetadata")) ++ items(file, "metadata").collect { case entry: JsObject => entry }
  }

  /** The files one of whose metadata objects has every key of the query with an equal value, or an array holding it. */
  private def searched(metadata: JsObject => Seq[JsObject]) = JsonAction { (_, query) =>
    // A file matches when one of its metadata objects has every query key with an equal value, or
    // an array containing that value. {"color":"red"} matches {"color":["red","blue"]}. An empty
    // query matches every file, since user metadata always yields an object.
    Ok(JsArray(files.all.filter(metadata(_).exists(m => query.fields.forall { case (key, value) =>
      (m \ key).toOption.exists(stored => stored == value || stored.asOpt[Seq[JsValue]].exists(_.contains(value)))
    }))))
  }

  def dumpFilesMetadata() = Action {
    // The directory comes from filesmetadatadump.dir and is created if missing.
    val dir = Disk.createDirectories(Paths.get(Play.current.configuration.getString("filesmetadatadump.dir").get))
    val all = files.all
    all.foreach { file =>
      // One file per document, named by its id plus ".json", written again on each dump.
      Disk.write(dir.resolve(id(file) + ".json"), Json.toBytes(Json.obj("id" -> file("id"), "filename" -> file("filename"),
        "metadata" -> items(file, "metadata"), "usermetadata" -> objectIn(file, "usermetadata"), "xmlmetadata" -> (file \ "xmlmetadata").getOrElse(Json.obj()))))
    }
    Ok(Json.obj("dumped" -> all.size))
  }

  /** The user metadata as RDF/XML about the file's URL, in the namespace of the mapping. */
  def getRDFUserMetadata(id: UUID, mappingNum: String) = Action { request =>
    (files.get(id.stringify), Play.current.configuration.getString(s"rdf.mappings.$mappingNum")) match {
      case (None, _) => notFound
      case (_, None) => BadRequest(s"No RDF mapping $mappingNum")
      case (Some(file), Some(namespace)) =>
        // The & is replaced first; otherwise the ampersands of the entities added after it would
        // be escaped again.
        def escaped(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
        val properties = objectIn(file, "usermetadata").fields.flatMap { case (key, value) =>
          // An array value gives one element per item, so {"tag":["a","b"]} yields two m:tag
          // lines. A non-string value is written as its JSON text.
          value.asOpt[Seq[JsValue]].getOrElse(Seq(value)).map(item => s"    <m:$key>${escaped(item.asOpt[String].getOrElse(Json.stringify(item)))}</m:$key>\n")
        }
        Ok(s"""<?xml version="1.0" encoding="UTF-8"?>
              |<rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#" xmlns:m="${escaped(namespace)}">
              |  <rdf:Description rdf:about="http://${escaped(request.host)}/api/files/$id/metadata">
              |${properties.mkString}  </rdf:Description>
              |</rdf:RDF>
              |""".stripMargin).as("application/rdf+xml")
    }
  }

  def getRDFURLsForFile(id: UUID) = Action { request =>
    if (files.get(id.stringify).isEmpty) notFound
    else Ok(JsObject(Play.current.configuration.keys.toSeq.sorted.filter(_.startsWith("rdf.mappings.")).map(_.stripPrefix("rdf.mappings.")).map { n =>
      n -> JsString(s"http://${request.host}/api/files/rdfUserMetadata/$id?mappingNum=$n")
    }))
  }

  def addVersusMetadata(id: UUID) = Action { request =>
    // A JSON array supplies several descriptors and any other JSON value one. Each needs a string
    // extractor_id and a numeric array descriptor; a failing check or a non-JSON body answers 400.
    request.body.asJson.map { case descriptors: JsArray => descriptors.value.toSeq; case descriptor => Seq(descriptor) }
      .filter(_.forall(d => (d \ "extractor_id").validate[String].isSuccess && (d \ "descriptor").validate[Seq[Double]].isSuccess))
      .fold(BadRequest("Descriptors {extractor_id, descriptor} are required"))(ds => changed(files, id.stringify)(f => f + ("versus" -> JsArray(items(f, "versus") ++ ds))))
  }

  def getVersusMetadataJSON(id: UUID) = field(id, "versus", Json.arr())

  def reindex(id: UUID) = Action(files.get(id.stringify).fold(notFound) { file =>
    // For every index, drops this file's entries and appends those Indexes.entries builds for the
    // index's extractor, so repeating a reindex does not duplicate them.
    indexes.all.foreach(index => indexes.update(this.id(index)) { index =>
      index + ("entries" -> JsArray(items(index, "entries").filterNot(has(_, "file_id" -> id.stringify)) ++ Indexes.entries(file, index("extractor").as[String])))
    })
    success
  })

  def attachPreview(id: UUID, p_id: UUID) = Action { request =>
    val sent = request.body.asJson.collect { case body: JsObject => body }.getOrElse(Json.obj())
    // The posted object is merged over the preview first, then file_id is set last, so the body
    // cannot change it. Either id being unknown answers 404.
    attach(previews, p_id.stringify, files, id.stringify)(_ ++ sent + ("file_id" -> JsString(id.stringify)))
  }

  def getPreviews(id: UUID) = Action(files.get(id.stringify).fold(notFound)(_ => Ok(JsArray(previewsOf(id)))))

  def filePreviewsList(id: UUID) = Action(files.get(id.stringify).fold(notFound)(_ => Ok(JsArray(previewsOf(id).map { preview =>
    Json.obj("id" -> preview("id"), "contentType" -> preview("contentType"), "url" -> s"/api/previews/${preview("id").as[String]}")
  }))))

  private def previewsOf(id: UUID) = previews.all.filter(has(_, "file_id" -> id.stringify))

  /**
   * Both thumbnail attaches do the same thing: the file keeps one thumbnail id, replaced by each
   * new attach.
   */
  def attachThumbnail(file_id: UUID, thumbnail_id: UUID) = thumbnailed(file_id, thumbnail_id)

  def attachQueryThumbnail(file_id: UUID, thumbnail_id: UUID) = thumbnailed(file_id, thumbnail_id)

  private def thumbnailed(file_id: UUID, thumbnail_id: UUID) =
    Action(attach(files, file_id.stringify, thumbnails, thumbnail_id.stringify)(_ + ("thumbnail" -> JsString(thumbnail_id.stringify))))

  def downloadquery(id: UUID) = Action(bytes(files.get(id.stringify)))

  def attachGeometry(three_d_file_id: UUID, geometry_id: UUID) =
    // Geometry ids are kept as a set in the file's geometries array, after checking that the
    // geometry exists.
    Action(attach(files, three_d_file_id.stringify, geometries, geometry_id.stringify)(setIn(_, "geometries", JsString(geometry_id.stringify))()))

  def attachTexture(three_d_file_id: UUID, texture_id: UUID) =
    // A texture is itself a file, so its id must be in the files store.
    Action(attach(files, three_d_file_id.stringify, files, texture_id.stringify)(setIn(_, "textures", JsString(texture_id.stringify))()))

  /**
   * Textures are searched before geometries, and the first document with that filename is served.
   * Ids that no longer resolve are skipped, and no match answers 404.
   */
  def getTexture(three_d_file_id: UUID, filename: String) = Action(bytes(files.get(three_d_file_id.stringify).flatMap { file =>
    (items(file, "textures").flatMap(t => files.get(t.as[String])) ++ items(file, "geometries").flatMap(g => geometries.get(g.as[String])))
      .find(has(_, "filename" -> filename))
  }))

  def downloadByDatasetAndFilename(dataset_id: UUID, filename: String, preview_id: UUID) = Action(
    if (previews.get(preview_id.stringify).isEmpty) notFound else bytes(files.all.find(has(_, "dataset" -> dataset_id.stringify, "filename" -> filename))))

  def comment(id: UUID) = commentOn(files, id.stringify, "file_id")

  def follow(id: UUID, name: String) = following(files, id.stringify, "followedFiles", name, follow = true)

  def unfollow(id: UUID, name: String) = following(files, id.stringify, "followedFiles", name, follow = false)

  def updateLicense(id: UUID) = JsonAction((_, license) => changed(files, id.stringify)(_ + ("license" -> license)))

  def setNotesHTML(id: UUID) = JsonAction { (_, body) =>
    (body \ "notesHTML").asOpt[String].fold(BadRequest("notesHTML is required"))(notes => changed(files, id.stringify)(_ + ("notesHTML" -> JsString(notes))))
  }
}
