/*
 * Maps each request to a controller action using a table built from the api.ref reverse calls.
 * Each call runs once with placeholder parameters so its HandlerDef can be read; the verb and path
 * of that HandlerDef give a regex and the ordered names of the path parameters. A request is
 * matched on its verb and whole path. The captured segments, URL-decoded, and the query string
 * then go into a Params, and the entry's call runs again with it to build the real handler. A
 * parameter that is missing or does not parse makes the call throw, and the request answers 400
 * with the exception's message.
 */
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8
import play.api.mvc._
import scala.util.Try
import scala.util.matching.Regex

/**
 * The router: an entry for each api.ref method. Each entry's verb and path pattern come from the HandlerDef
 * that its call builds; a request takes the first entry that matches, literal paths before patterns.
 */
object Routes extends play.core.Router.Routes {
  def prefix: String = "/"

  /** A request's parameters, from its path segments and then its query string; missing or unparsable: an exception. */
  private class Params(path: Map[String, String], query: Map[String, Seq[String]]) {
    /**
     * Path values come first, so opt and str prefer a path segment over a query parameter of the
     * same name. A repeated query key such as ?sources=a&sources=b lists as List("a", "b").
     */
    def list(name: String): List[String] = path.get(name).toList ++ query.getOrElse(name, Nil)
    def opt(name: String): Option[String] = list(name).headOption
    def str(name: String, default: String = null): String =
      // A null default wraps to None, so the parameter is required and its absence throws. A
      // default such as "" makes it optional.
      opt(name).orElse(Option(default)).getOrElse(throw new NoSuchElementException(s"Missing parameter $name"))
    def uuid(name: String): models.UUID = models.UUID(str(name))
    /**
     * An unparsable number throws NumberFormatException, which routes turns into a 400.
     */
    def double(name: String): Double = str(name).toDouble
    /**
     * When the parameter is absent, the default applies. Only "true", "1", "false" and "0" parse;
     * any other value throws from the Map lookup, giving a 400.
     */
    def bool(name: String, default: Boolean): Boolean = opt(name).fold(default)(Map("true" -> true, "1" -> true, "false" -> false, "0" -> false))
  }

  /** Binds every parameter to "0", only to build an entry's HandlerDef. */
  private object Placeholder extends Params(Map(), Map()) {
    /**
     * Overriding list alone covers every reader, because opt, str, uuid, double and bool all go
     * through it: str gives "0", double gives 0.0 and bool gives false.
     */
    override def list(name: String): List[String] = List("0")
  }

  /**
   * names holds the path parameters in the order of the pattern's capture groups, so the nth group
   * fills the nth name.
   */
  private case class Route(verb: String, pattern: Regex, names: List[String], call: Params => HandlerRef[_])

  private def route(call: Params => HandlerRef[_]): Route = {
    // Runs the call with Placeholder only to read the verb and path from its HandlerDef; the
    // handler built here is not used.
    val definition = call(Placeholder).handlerDef
    // Collects the names of the $name<regex> parts in order, e.g. List("id") from
    // /api/files/$id<[^/]+>.
    val names = """\$(\w+)<""".r.findAllMatchIn(definition.path).map(_.group(1)).toList
    // Replaces each $name<regex> with a capture group of its regex, so /api/files/$id<[^/]+>
    // becomes /api/files/([^/]+). quoteReplacement stops a $ or backslash inside that regex from
    // being read as a group reference in the replacement.
    val pattern = """\$\w+<([^>]+)>""".r.replaceAllIn(definition.path, m => Regex.quoteReplacement(s"(${m.group(1)})"))
    Route(definition.verb, pattern.r, names, call)
  }

  /**
   * One reverse-call instance per controller, shared by every table entry below.
   */
  private val users = new api.ref.ReverseUsers
  private val files = new api.ref.ReverseFiles
  private val previews = new api.ref.ReversePreviews
  private val thumbnails = new api.ref.ReverseThumbnails
  private val geometry = new api.ref.ReverseGeometry
  private val comments = new api.ref.ReverseComments
  private val indexes = new api.ref.ReverseIndexes
  private val sensors = new api.ref.ReverseSensors
  private val geostreams = new api.ref.ReverseGeostreams

  /**
   * Built on first use, which calls every entry once with Placeholder. The sort is stable, so
   * entries with fewer path parameters come first and entries with equal counts keep table order.
   * A path with no parameters is therefore tried before a pattern that could also capture it.
   */
  private lazy val table: List[Route] = List[Params => HandlerRef[_]](
    p => users.list(),
    p => users.findById(p.uuid("id")),
    p => users.findByEmail(p.str("email")),
    p => users.getUser(),
    p => users.follow(p.uuid("followeeUUID"), p.str("name")),
    p => users.unfollow(p.uuid("followeeUUID"), p.str("name")),
    p => users.updateUserField(p.str("email"), p.str("field"), p.str("fieldText")),
    p => users.createNewListInUser(p.str("email"), p.str("field"), p.list("fieldList")),
    p => users.addUserDatasetView(p.str("email"), p.uuid("dataset")),

    p => files.upload(p.str("showPreviews", "DatasetLevel"), p.str("originalZipFile", ""), p.str("flags", "")),
    p => files.uploadToDataset(p.uuid("id"), p.str("showPreviews", "DatasetLevel"), p.str("originalZipFile", ""), p.str("flags")),
    p => files.uploadIntermediate(p.str("idAndFlags")),
    p => files.list(),
    p => files.get(p.uuid("id")),
    p => files.download(p.uuid("id")),
    p => files.removeFile(p.uuid("id")),
    p => files.addTags(p.uuid("id")),
    p => files.getTags(p.uuid("id")),
    p => files.removeTags(p.uuid("id")),
    p => files.removeAllTags(p.uuid("id")),
    p => files.comment(p.uuid("id")),
    p => files.follow(p.uuid("id"), p.str("name")),
    p => files.unfollow(p.uuid("id"), p.str("name")),
    p => files.updateLicense(p.uuid("id")),
    p => files.setNotesHTML(p.uuid("id")),
    p => files.addMetadata(p.uuid("id")),
    p => files.updateMetadata(p.uuid("id"), p.str("extractor_id")),
    p => files.getTechnicalMetadataJSON(p.uuid("id")),
    p => files.sendJob(p.uuid("fileId"), p.str("fileType")),
    p => files.isBeingProcessed(p.uuid("id")),
    p => files.extract(p.uuid("id")),
    p => files.addUserMetadata(p.uuid("id")),
    p => files.getUserMetadataJSON(p.uuid("id")),
    p => files.getXMLMetadataJSON(p.uuid("id")),
    p => files.searchFilesUserMetadata(),
    p => files.searchFilesGeneralMetadata(),
    p => files.dumpFilesMetadata(),
    p => files.getRDFUserMetadata(p.uuid("id"), p.str("mappingNum", "1")),
    p => files.getRDFURLsForFile(p.uuid("id")),
    p => files.addVersusMetadata(p.uuid("id")),
    p => files.getVersusMetadataJSON(p.uuid("id")),
    p => files.reindex(p.uuid("id")),
    p => files.attachPreview(p.uuid("id"), p.uuid("p_id")),
    p => files.getPreviews(p.uuid("id")),
    p => files.filePreviewsList(p.uuid("id")),
    p => files.attachThumbnail(p.uuid("file_id"), p.uuid("thumbnail_id")),
    p => files.attachQueryThumbnail(p.uuid("file_id"), p.uuid("thumbnail_id")),
    p => files.downloadquery(p.uuid("id")),
    p => files.attachGeometry(p.uuid("three_d_file_id"), p.uuid("geometry_id")),
    p => files.attachTexture(p.uuid("three_d_file_id"), p.uuid("texture_id")),
    p => files.getTexture(p.uuid("three_d_file_id"), p.str("filename")),
    p => files.downloadByDatasetAndFilename(p.uuid("dataset_id"), p.str("filename"), p.uuid("preview_id")),

    p => previews.upload(p.str("iipKey", "")),
    p => previews.list(),
    p => previews.download(p.uuid("id")),
    p => previews.removePreview(p.uuid("id")),
    p => previews.uploadMetadata(p.uuid("id")),
    p => previews.getMetadata(p.uuid("id")),
    p => previews.attachAnnotation(p.uuid("id")),
    p => previews.listAnnotations(p.uuid("id")),
    p => previews.editAnnotation(p.uuid("id")),
    p => previews.attachTile(p.uuid("dzi_id"), p.uuid("tile_id"), p.str("level")),
    p => previews.getTile(p.str("dzi_id_dir"), p.str("level"), p.str("filename")),
    p => previews.downloadPreview(p.uuid("preview_id"), p.uuid("datasetid")),
    p => thumbnails.uploadThumbnail(),
    p => thumbnails.list(),
    p => thumbnails.removeThumbnail(p.uuid("id")),
    p => geometry.uploadGeometry(),
    p => comments.comment(p.uuid("id")),
    p => comments.editComment(p.uuid("id")),
    p => comments.removeComment(p.uuid("id")),
    p => indexes.index(),
    p => indexes.features(),

    p => sensors.add(),
    p => sensors.list(),
    p => sensors.get(p.str("id")),
    p => sensors.search(),
    p => sensors.delete(p.str("id")),
    p => geostreams.createSensor(),
    p => geostreams.getSensor(p.str("id")),
    p => geostreams.searchSensors(p.opt("geocode"), p.opt("sensor_name")),
    p => geostreams.updateSensorMetadata(p.str("id")),
    p => geostreams.deleteSensor(p.str("id")),
    p => geostreams.getSensorStreams(p.str("id")),
    p => geostreams.getSensorStatistics(p.str("id")),
    p => geostreams.updateStatisticsSensor(p.str("id")),
    p => geostreams.updateStatisticsStream(p.str("id")),
    p => geostreams.updateStatisticsStreamSensor(),
    p => geostreams.createStream(),
    p => geostreams.getStream(p.str("id")),
    p => geostreams.searchStreams(p.opt("geocode"), p.opt("stream_name")),
    p => geostreams.patchStreamMetadata(p.str("id")),
    p => geostreams.deleteStream(p.str("id")),
    p => geostreams.addDatapoint(),
    p => geostreams.getDatapoint(p.str("id")),
    p => geostreams.searchDatapoints(p.str("operator", ""), p.opt("since"), p.opt("until"), p.opt("geocode"), p.opt("stream_id"),
      p.opt("sensor_id"), p.list("sources"), p.list("attributes"), p.str("format", "json"), p.opt("semi")),
    p => geostreams.binDatapoints(p.str("time"), p.double("depth"), p.bool("raw", false), p.opt("since"), p.opt("until"),
      p.opt("geocode"), p.opt("stream_id"), p.opt("sensor_id"), p.list("sources"), p.list("attributes")),
    p => geostreams.cacheListAction(),
    p => geostreams.cacheFetchAction(p.str("id")),
    p => geostreams.cacheInvalidateAction(),
    p => geostreams.counts(),
    p => geostreams.deleteAll()
  ).map(route).sortBy(_.names.size)

  /**
   * Function.unlift turns the Option-returning lookup into a partial function whose isDefinedAt is
   * false when no entry matches.
   */
  def routes: PartialFunction[Request[AnyContent], Handler] = Function.unlift { request: Request[AnyContent] =>
    // Only entries with the request's verb are tried, in table order. Regex.unapplySeq must match
    // the whole path and yields the captured groups, and the iterator stops at the first match.
    table.iterator.filter(_.verb == request.method).flatMap(r => r.pattern.unapplySeq(request.path).map(r -> _)).nextOption().map {
      case (r, segments) =>
        // Each "+" is encoded as %2B before decoding, so URLDecoder keeps it a plus rather than a
        // space. The segment abc+x stays abc+x, which uploadIntermediate later splits at the plus.
        val path = r.names.zip(segments.map(s => URLDecoder.decode(s.replace("+", "%2B"), UTF_8))).toMap
        // An exception while binding parameters or building the call becomes a 400 carrying its
        // message.
        Try(r.call(new Params(path, request.queryString))).fold(e => Action(Results.BadRequest(e.getMessage)), _.handler)
    }
  }
}
