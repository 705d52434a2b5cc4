/*
 * Builds Play handler references for api.Geostreams actions, with one method per action. Each
 * method wraps a call to the matching action in a HandlerRef, together with a HandlerDef. The
 * HandlerDef records the controller and method names, the classes of the action's parameters, the
 * HTTP verb, a description and a path pattern. Every path is Routes.prefix followed by a literal
 * under api/geostreams/, where $name<[^/]+> marks one segment filled by the parameter of that
 * name. The class keeps no fields and reads Routes.prefix each time a method runs, so the methods
 * can be called in any order.
 */
import play.core.Router.HandlerDef

package api.ref {

  // Handler references for the api.Geostreams actions, resolved against the routes prefix
  class ReverseGeostreams {

    /**
     * The id fills one segment. Because [^/]+ takes one or more characters other than a slash,
     * streams/42 matches with id "42", while an id containing a slash cannot sit in this segment.
     */
    def getStream(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getStream(id), HandlerDef(this, "api.Geostreams", "getStream", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/geostreams/streams/$id<[^/]+>""")
    )
  
    /**
     * Only time and depth are part of the path pattern; the other eight arguments are not path
     * segments. depth is declared as Double, so its segment must read as a number.
     */
    def binDatapoints(time:String, depth:Double, raw:Boolean, since:Option[String], until:Option[String], geocode:Option[String], stream_id:Option[String], sensor_id:Option[String], sources:List[String], attributes:List[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.binDatapoints(time, depth, raw, since, until, geocode, stream_id, sensor_id, sources, attributes), HandlerDef(this, "api.Geostreams", "binDatapoints", Seq(classOf[String], classOf[Double], classOf[Boolean], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[List[String]], classOf[List[String]]), "GET", """""", Routes.prefix + """api/geostreams/datapoints/bin/$time<[^/]+>/$depth<[^/]+>""")
    )
  
    /**
     * The literal segment "update" also fits sensors/$id<[^/]+>, so this path overlaps getSensor's
     * pattern.
     */
    def updateStatisticsStreamSensor(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateStatisticsStreamSensor(), HandlerDef(this, "api.Geostreams", "updateStatisticsStreamSensor", Seq(), "GET", """""", Routes.prefix + """api/geostreams/sensors/update""")
    )
  
    /**
     * With no parameters the class list is the empty Seq(), and the path has no dynamic segment.
     * If Routes.prefix were "/", the full path would be "/api/geostreams/cache".
     */
    def cacheListAction(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.cacheListAction(), HandlerDef(this, "api.Geostreams", "cacheListAction", Seq(), "GET", """""", Routes.prefix + """api/geostreams/cache""")
    )
  
    /**
     * geocode and sensor_name are listed among the parameter classes but are absent from the path,
     * so neither is a path segment. This path is the same as createSensor's and is told apart only
     * by GET versus POST.
     */
    def searchSensors(geocode:Option[String], sensor_name:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.searchSensors(geocode, sensor_name), HandlerDef(this, "api.Geostreams", "searchSensors", Seq(classOf[Option[String]], classOf[Option[String]]), "GET", """""", Routes.prefix + """api/geostreams/sensors""")
    )
  
    /**
     * The literal "/streams" follows $id. Since the id segment cannot contain a slash,
     * sensors/7/streams splits into id "7" plus the fixed tail.
     */
    def getSensorStreams(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getSensorStreams(id), HandlerDef(this, "api.Geostreams", "getSensorStreams", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/geostreams/sensors/$id<[^/]+>/streams""")
    )
  
    /**
     * This works the same way as getSensorStreams but ends in "/stats", so sensors/7/stats
     * resolves with id "7".
     */
    def getSensorStatistics(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getSensorStatistics(id), HandlerDef(this, "api.Geostreams", "getSensorStatistics", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/geostreams/sensors/$id<[^/]+>/stats""")
    )
  
    /**
     * This is the POST on the streams path, which searchStreams uses with GET. It takes no
     * parameters, so the class list is empty.
     */
    def createStream(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.createStream(), HandlerDef(this, "api.Geostreams", "createStream", Seq(), "POST", """""", Routes.prefix + """api/geostreams/streams""")
    )
  
    /**
     * The $id segment here is the pattern that the fixed cache/invalidate path also fits.
     */
    def cacheFetchAction(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.cacheFetchAction(id), HandlerDef(this, "api.Geostreams", "cacheFetchAction", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/geostreams/cache/$id<[^/]+>""")
    )
  
    /**
     * "invalidate" also fits cache/$id<[^/]+>, so this path overlaps cacheFetchAction's pattern.
     */
    def cacheInvalidateAction(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.cacheInvalidateAction(), HandlerDef(this, "api.Geostreams", "cacheInvalidateAction", Seq(), "GET", """""", Routes.prefix + """api/geostreams/cache/invalidate""")
    )
  
    /**
     * This shares its path with addDatapoint and is told apart only by the GET verb.
     */
    def searchDatapoints(operator:String, since:Option[String], until:Option[String], geocode:Option[String], stream_id:Option[String], sensor_id:Option[String], sources:List[String], attributes:List[String], format:String, semi:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.searchDatapoints(operator, since, until, geocode, stream_id, sensor_id, sources, attributes, format, semi), HandlerDef(this, "api.Geostreams", "searchDatapoints", Seq(classOf[String], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[List[String]], classOf[List[String]], classOf[String], classOf[Option[String]]), "GET", """""", Routes.prefix + """api/geostreams/datapoints""")
    )
  
    /**
     * This is a fixed GET path with no parameters and no dynamic segment.
     */
    def counts(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.counts(), HandlerDef(this, "api.Geostreams", "counts", Seq(), "GET", """""", Routes.prefix + """api/geostreams/counts""")
    )
  
    /**
     * streams/$id is shared by getStream (GET), this action (PUT) and deleteStream (DELETE). Only
     * the verb separates them.
     */
    def patchStreamMetadata(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.patchStreamMetadata(id), HandlerDef(this, "api.Geostreams", "patchStreamMetadata", Seq(classOf[String]), "PUT", """""", Routes.prefix + """api/geostreams/streams/$id<[^/]+>""")
    )
  
    /**
     * This is the POST partner of searchSensors on the same sensors path.
     */
    def createSensor(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.createSensor(), HandlerDef(this, "api.Geostreams", "createSensor", Seq(), "POST", """""", Routes.prefix + """api/geostreams/sensors""")
    )
  
    /**
     * This pattern has one more segment than updateStatisticsStreamSensor's. sensors/5/update
     * gives id "5", whereas sensors/update has no id segment at all.
     */
    def updateStatisticsSensor(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateStatisticsSensor(id), HandlerDef(this, "api.Geostreams", "updateStatisticsSensor", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/geostreams/sensors/$id<[^/]+>/update""")
    )
  
    /**
     * This is the only DELETE here with no id; it targets the fixed dropall path.
     */
    def deleteAll(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.deleteAll(), HandlerDef(this, "api.Geostreams", "deleteAll", Seq(), "DELETE", """""", Routes.prefix + """api/geostreams/dropall""")
    )
  
    /**
     * geocode and stream_name are not path segments. This GET shares the streams path with
     * createStream's POST.
     */
    def searchStreams(geocode:Option[String], stream_name:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.searchStreams(geocode, stream_name), HandlerDef(this, "api.Geostreams", "searchStreams", Seq(classOf[Option[String]], classOf[Option[String]]), "GET", """""", Routes.prefix + """api/geostreams/streams""")
    )
  
    /**
     * sensors/$id is used three times: by this GET, by deleteSensor's DELETE and by
     * updateSensorMetadata's PUT. Only the verb separates them.
     */
    def getSensor(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getSensor(id), HandlerDef(this, "api.Geostreams", "getSensor", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/geostreams/sensors/$id<[^/]+>""")
    )
  
    /**
     * The single String in the class list matches the one $id segment, as in getSensor.
     */
    def deleteSensor(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.deleteSensor(id), HandlerDef(this, "api.Geostreams", "deleteSensor", Seq(classOf[String]), "DELETE", """""", Routes.prefix + """api/geostreams/sensors/$id<[^/]+>""")
    )
  
    /**
     * Its one-element class list, Seq(classOf[String]), lines up with the single $id parameter.
     */
    def deleteStream(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.deleteStream(id), HandlerDef(this, "api.Geostreams", "deleteStream", Seq(classOf[String]), "DELETE", """""", Routes.prefix + """api/geostreams/streams/$id<[^/]+>""")
    )
  
    /**
     * This is the PUT on sensors/$id, parallel to patchStreamMetadata on streams/$id.
     */
    def updateSensorMetadata(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateSensorMetadata(id), HandlerDef(this, "api.Geostreams", "updateSensorMetadata", Seq(classOf[String]), "PUT", """""", Routes.prefix + """api/geostreams/sensors/$id<[^/]+>""")
    )
  
    /**
     * This is the only HandlerDef with a non-empty description. The banner text is carried through
     * as the description string exactly as written, dashes and line breaks included.
     */
    def addDatapoint(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.addDatapoint(), HandlerDef(this, "api.Geostreams", "addDatapoint", Seq(), "POST", """ ----------------------------------------------------------------------
 GEOSTREAMS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/geostreams/datapoints""")
    )
  
    /**
     * This is the stream counterpart of updateStatisticsSensor. streams/9/update resolves with id
     * "9", and the slash-free segment keeps "update" out of the id.
     */
    def updateStatisticsStream(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateStatisticsStream(id), HandlerDef(this, "api.Geostreams", "updateStatisticsStream", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/geostreams/streams/$id<[^/]+>/update""")
    )
  
    /**
     * A single word after datapoints/ fits this pattern. For example, datapoints/bin gives id
     * "bin", while binDatapoints needs two further segments, as in datapoints/bin/t/d.
     */
    def getDatapoint(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getDatapoint(id), HandlerDef(this, "api.Geostreams", "getDatapoint", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/geostreams/datapoints/$id<[^/]+>""")
    )
  
  }


}
