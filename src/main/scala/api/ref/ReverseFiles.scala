/*
 * Builds one HandlerRef per api.Files action by pairing a call of that action with a HandlerDef
 * that records the controller and method names, parameter classes, HTTP verb, a comment string and
 * a path pattern. Every method resolves the controller the same way: it takes the running
 * application's global settings, or DefaultGlobal when Play.maybeApplication is empty, and asks
 * getControllerInstance for an api.Files instance. Nothing is stored between calls. Each pattern
 * is Routes.prefix followed by a relative path whose dynamic segments look like $name<[^/]+>,
 * meaning one or more characters other than a slash.
 */
import play.core.Router.HandlerDef
import play.api.mvc.HandlerRef

import models.UUID

package api.ref {

  // Handler references for the api.Files routes, resolved through the running application's global settings
  class ReverseFiles {


/**
 * Only id is captured from the path, from the segment between "files/" and "/updateMetadata".
 * extractor_id reaches the action and appears in the parameter classes, but the pattern has no
 * segment for it.
 */
def updateMetadata(id:UUID, extractor_id:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateMetadata(id, extractor_id), new HandlerDef(this, "api.Files", "updateMetadata", Seq(classOf[UUID], classOf[String]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/updateMetadata")
    )
        

/**
 * Here the id segment comes after the fixed "rdfUserMetadata" segment rather than straight after
 * "files/". mappingNum is passed to the action without a path segment.
 */
def getRDFUserMetadata(id:UUID, mappingNum:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getRDFUserMetadata(id, mappingNum), new HandlerDef(this, "api.Files", "getRDFUserMetadata", Seq(classOf[UUID], classOf[String]), "GET", "", Routes.prefix + "api/files/rdfUserMetadata/$id<[^/]+>")
    )
        

/**
 * This is a GET with one dynamic segment. Because [^/]+ cannot cross a slash,
 * "api/files/A/getPreviews" matches with id text "A".
 */
def getPreviews(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getPreviews(id), new HandlerDef(this, "api.Files", "getPreviews", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/$id<[^/]+>/getPreviews")
    )
        

/**
 * There are two dynamic segments, both declared as UUID. The one after "files/" binds
 * three_d_file_id and the one after "3dTextures/" binds texture_id.
 */
def attachTexture(three_d_file_id:UUID, texture_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachTexture(three_d_file_id, texture_id), new HandlerDef(this, "api.Files", "attachTexture", Seq(classOf[UUID], classOf[UUID]), "POST", "", Routes.prefix + "api/files/$three_d_file_id<[^/]+>/3dTextures/$texture_id<[^/]+>")
    )
        

/**
 * This is a POST on the license path of one file, and the action receives only the id.
 */
def updateLicense(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).updateLicense(id), new HandlerDef(this, "api.Files", "updateLicense", Seq(classOf[UUID]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/license")
    )
        

/**
 * id comes from the path and name is passed without a path segment. The verb is POST, the same
 * shape as unfollow.
 */
def follow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).follow(id, name), new HandlerDef(this, "api.Files", "follow", Seq(classOf[UUID], classOf[String]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/follow")
    )
        

/**
 * With no arguments, the parameter list is the empty Seq() and the pattern has no dynamic segment.
 */
def searchFilesUserMetadata(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).searchFilesUserMetadata(), new HandlerDef(this, "api.Files", "searchFilesUserMetadata", Seq(), "POST", "", Routes.prefix + "api/files/searchusermetadata")
    )
        

/**
 * Four arguments reach the action, but the pattern captures only id and flags. showPreviews and
 * originalZipFile are listed among the parameter classes and have no path segment. The classes,
 * UUID then three Strings, follow the method signature's order.
 */
def uploadToDataset(id:UUID, showPreviews:String, originalZipFile:String, flags:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).uploadToDataset(id, showPreviews, originalZipFile, flags), new HandlerDef(this, "api.Files", "uploadToDataset", Seq(classOf[UUID], classOf[String], classOf[String], classOf[String]), "POST", "", Routes.prefix + "api/uploadToDataset/withFlags/$id<[^/]+>/$flags<[^/]+>")
    )
        

/**
 * file_id is taken after "files/" and thumbnail_id after "thumbnails/". Compare
 * attachQueryThumbnail, which uses the "queries" prefix instead.
 */
def attachThumbnail(file_id:UUID, thumbnail_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachThumbnail(file_id, thumbnail_id), new HandlerDef(this, "api.Files", "attachThumbnail", Seq(classOf[UUID], classOf[UUID]), "POST", "", Routes.prefix + "api/files/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>")
    )
        

/**
 * This takes no parameters, and its path sits directly under "api/" rather than "api/files/".
 */
def dumpFilesMetadata(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).dumpFilesMetadata(), new HandlerDef(this, "api.Files", "dumpFilesMetadata", Seq(), "POST", "", Routes.prefix + "api/dumpFilesMd")
    )
        

/**
 * This matches follow in arguments and verb and differs only in the last fixed segment.
 */
def unfollow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).unfollow(id, name), new HandlerDef(this, "api.Files", "unfollow", Seq(classOf[UUID], classOf[String]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/unfollow")
    )
        

/**
 * It shares its path with getVersusMetadataJSON, and the verb alone tells them apart: POST here,
 * GET there.
 */
def addVersusMetadata(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addVersusMetadata(id), new HandlerDef(this, "api.Files", "addVersusMetadata", Seq(classOf[UUID]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/versus_metadata")
    )
        

/**
 * Both arguments come from the path in order. For ".../sendJob/X/Y", X binds fileId and Y binds
 * fileType.
 */
def sendJob(fileId:UUID, fileType:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).sendJob(fileId, fileType), new HandlerDef(this, "api.Files", "sendJob", Seq(classOf[UUID], classOf[String]), "POST", "", Routes.prefix + "api/files/sendJob/$fileId<[^/]+>/$fileType<[^/]+>")
    )
        

/**
 * This is a POST with the file id as its only dynamic segment.
 */
def reindex(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).reindex(id), new HandlerDef(this, "api.Files", "reindex", Seq(classOf[UUID]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/reindex")
    )
        

/**
 * This is a GET, unlike the POST actions around it that also take only an id.
 */
def isBeingProcessed(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).isBeingProcessed(id), new HandlerDef(this, "api.Files", "isBeingProcessed", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/$id<[^/]+>/isBeingProcessed")
    )
        

/**
 * The action is a POST on the "remove" segment and takes only the id.
 */
def removeFile(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeFile(id), new HandlerDef(this, "api.Files", "removeFile", Seq(classOf[UUID]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/remove")
    )
        

/**
 * This is the GET counterpart of addVersusMetadata on the same versus_metadata path.
 */
def getVersusMetadataJSON(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getVersusMetadataJSON(id), new HandlerDef(this, "api.Files", "getVersusMetadataJSON", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/$id<[^/]+>/versus_metadata")
    )
        

/**
 * "tags/remove" and "tags/remove_all" are separate fixed paths, and neither pattern matches the
 * other's URL.
 */
def removeTags(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeTags(id), new HandlerDef(this, "api.Files", "removeTags", Seq(classOf[UUID]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/tags/remove")
    )
        

/**
 * This is the POST on the metadata path. The method get uses the same path with GET.
 */
def addMetadata(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addMetadata(id), new HandlerDef(this, "api.Files", "addMetadata", Seq(classOf[UUID]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/metadata")
    )
        

/**
 * Unlike most entries here, the comment argument is not empty. It holds banner text with embedded
 * newlines, and the route is unaffected by it. id is taken after "files/" and p_id after
 * "previews/".
 */
def attachPreview(id:UUID, p_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachPreview(id, p_id), new HandlerDef(this, "api.Files", "attachPreview", Seq(classOf[UUID], classOf[UUID]), "POST", " ----------------------------------------------------------------------\n PREVIEWS ENDPOINT\n ----------------------------------------------------------------------", Routes.prefix + "api/files/$id<[^/]+>/previews/$p_id<[^/]+>")
    )
        

def removeAllTags(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).removeAllTags(id), new HandlerDef(this, "api.Files", "removeAllTags", Seq(classOf[UUID]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/tags/remove_all")
    )
        

/**
 * Both dynamic segments sit directly under "files/" with no fixed segment between them, so any
 * two-segment path such as "api/files/A/B" fits this pattern. The comment argument carries text
 * from the routes definition.
 */
def getTexture(three_d_file_id:UUID, filename:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTexture(three_d_file_id, filename), new HandlerDef(this, "api.Files", "getTexture", Seq(classOf[UUID], classOf[String]), "GET", "GET\t\t   /api/files/:three_d_file_id/:filename\t\t\t                        @api.Files.getGeometry(three_d_file_id: UUID, filename)", Routes.prefix + "api/files/$three_d_file_id<[^/]+>/$filename<[^/]+>")
    )
        

/**
 * The parameter classes follow the signature order dataset_id, filename, preview_id, while the
 * path gives preview_id first. Each $ name in the pattern matches a parameter name. The pattern
 * contains "//" before filename, so a matching path has an empty segment there.
 */
def downloadByDatasetAndFilename(dataset_id:UUID, filename:String, preview_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).downloadByDatasetAndFilename(dataset_id, filename, preview_id), new HandlerDef(this, "api.Files", "downloadByDatasetAndFilename", Seq(classOf[UUID], classOf[String], classOf[UUID]), "GET", "", Routes.prefix + "api/previews/$preview_id<[^/]+>/textures/dataset/$dataset_id<[^/]+>//$filename<[^/]+>")
    )
        

/**
 * Despite the name, this points at the metadata path with GET and takes only the id.
 */
def get(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).get(id), new HandlerDef(this, "api.Files", "get", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/$id<[^/]+>/metadata")
    )
        

/**
 * This is a POST that takes only the id.
 */
def setNotesHTML(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).setNotesHTML(id), new HandlerDef(this, "api.Files", "setNotesHTML", Seq(classOf[UUID]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/setNotesHTML")
    )
        

/**
 * It has the same shape as attachThumbnail, but the first segment after "api/" is "queries", so
 * the two patterns never match the same URL.
 */
def attachQueryThumbnail(file_id:UUID, thumbnail_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachQueryThumbnail(file_id, thumbnail_id), new HandlerDef(this, "api.Files", "attachQueryThumbnail", Seq(classOf[UUID], classOf[UUID]), "POST", "", Routes.prefix + "api/queries/$file_id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>")
    )
        

/**
 * This is a GET where the id follows the fixed segment "getRDFURLsForFile".
 */
def getRDFURLsForFile(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getRDFURLsForFile(id), new HandlerDef(this, "api.Files", "getRDFURLsForFile", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/getRDFURLsForFile/$id<[^/]+>")
    )
        

/**
 * This is the POST on the tags path, and getTags uses the same path with GET.
 */
def addTags(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addTags(id), new HandlerDef(this, "api.Files", "addTags", Seq(classOf[UUID]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/tags")
    )
        

/**
 * This takes no arguments and uses an empty parameter list, just as searchFilesUserMetadata does.
 */
def searchFilesGeneralMetadata(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).searchFilesGeneralMetadata(), new HandlerDef(this, "api.Files", "searchFilesGeneralMetadata", Seq(), "POST", "", Routes.prefix + "api/files/searchmetadata")
    )
        

/**
 * This is a POST on "usermetadata", a different fixed segment from the "metadata" path used by
 * addMetadata.
 */
def addUserMetadata(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).addUserMetadata(id), new HandlerDef(this, "api.Files", "addUserMetadata", Seq(classOf[UUID]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/usermetadata")
    )
        

/**
 * This is the GET on the tags path, shared with the POST of addTags.
 */
def getTags(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTags(id), new HandlerDef(this, "api.Files", "getTags", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/$id<[^/]+>/tags")
    )
        

/**
 * The pattern "api/files" is the same as list's, and the verb separates the two: POST here, GET
 * there. The three String arguments go to the action, and none of them is captured from the path.
 */
def upload(showPreviews:String, originalZipFile:String, flags:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).upload(showPreviews, originalZipFile, flags), new HandlerDef(this, "api.Files", "upload", Seq(classOf[String], classOf[String], classOf[String]), "POST", "", Routes.prefix + "api/files")
    )
        

/**
 * This is a POST that takes the file id only.
 */
def comment(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).comment(id), new HandlerDef(this, "api.Files", "comment", Seq(classOf[UUID]), "POST", "", Routes.prefix + "api/files/$id<[^/]+>/comment")
    )
        

/**
 * This takes no arguments and shares its path with upload, which uses POST.
 */
def list(): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).list(), new HandlerDef(this, "api.Files", "list", Seq(), "GET", "", Routes.prefix + "api/files")
    )
        

/**
 * This is a GET where "listpreviews" is a fixed segment after the id.
 */
def filePreviewsList(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).filePreviewsList(id), new HandlerDef(this, "api.Files", "filePreviewsList", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/$id<[^/]+>/listpreviews")
    )
        

/**
 * The comment argument holds several banner lines separated by newlines. three_d_file_id is taken
 * after "files/" and geometry_id after "geometries/".
 */
def attachGeometry(three_d_file_id:UUID, geometry_id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).attachGeometry(three_d_file_id, geometry_id), new HandlerDef(this, "api.Files", "attachGeometry", Seq(classOf[UUID], classOf[UUID]), "POST", " ----------------------------------------------------------------------\n RESTful API\n ----------------------------------------------------------------------\n ----------------------------------------------------------------------\n FILES ENDPOINT\n ----------------------------------------------------------------------", Routes.prefix + "api/files/$three_d_file_id<[^/]+>/geometries/$geometry_id<[^/]+>")
    )
        

/**
 * The single segment is declared as String, not UUID, so whatever text lies between
 * "uploadIntermediate/" and the end is captured as idAndFlags, as long as it contains no slash.
 */
def uploadIntermediate(idAndFlags:String): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).uploadIntermediate(idAndFlags), new HandlerDef(this, "api.Files", "uploadIntermediate", Seq(classOf[String]), "POST", "", Routes.prefix + "api/files/uploadIntermediate/$idAndFlags<[^/]+>")
    )
        

/**
 * This is a GET with "blob" as the fixed segment after the id.
 */
def download(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).download(id), new HandlerDef(this, "api.Files", "download", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/$id<[^/]+>/blob")
    )
        

/**
 * This is a GET that takes the id only.
 */
def getXMLMetadataJSON(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getXMLMetadataJSON(id), new HandlerDef(this, "api.Files", "getXMLMetadataJSON", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/$id<[^/]+>/xmlmetadatajson")
    )
        

/**
 * This is a GET whose id segment comes straight after "queries/" with nothing after it.
 */
def downloadquery(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).downloadquery(id), new HandlerDef(this, "api.Files", "downloadquery", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/queries/$id<[^/]+>")
    )
        

/**
 * This is a GET on "extracted_metadata" that takes the id only.
 */
def extract(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).extract(id), new HandlerDef(this, "api.Files", "extract", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/$id<[^/]+>/extracted_metadata")
    )
        

/**
 * This is a GET on "technicalmetadatajson".
 */
def getTechnicalMetadataJSON(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getTechnicalMetadataJSON(id), new HandlerDef(this, "api.Files", "getTechnicalMetadataJSON", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/$id<[^/]+>/technicalmetadatajson")
    )
        

/**
 * This is a GET on "usermetadatajson", alongside the POST of addUserMetadata on "usermetadata".
 */
def getUserMetadataJSON(id:UUID): HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Files]).getUserMetadataJSON(id), new HandlerDef(this, "api.Files", "getUserMetadataJSON", Seq(classOf[UUID]), "GET", "", Routes.prefix + "api/files/$id<[^/]+>/usermetadatajson")
    )
        
  }

}
