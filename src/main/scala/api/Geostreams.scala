/*
 * Keeps sensors, streams and datapoints in three stores linked by ids. A stream must name an
 * existing sensor, and a datapoint an existing stream, whose sensor_id it copies. Datapoint
 * searches and bins share filtered, which applies time, place, id, source, attribute and season
 * filters; a place is a geocode polygon tested by ray casting. Each datapoint search is also saved
 * in the cache store under an id derived from its sorted query, and the cache actions list, fetch
 * and clear those entries. Deleting a sensor or stream removes what depends on it, and statistics
 * change only when recomputed.
 */
package api

import java.nio.charset.StandardCharsets.UTF_8
import play.api.libs.json._
import play.api.mvc._
import scala.util.Try
import services._

/** Sensors, their streams and the streams' datapoints over time and place; datapoint searches are cached. */
object Geostreams extends ApiController {

  def createSensor() = requiring("name", "geometry")((_, body) => created(geoSensors.create(body)))

  def getSensor(id: String) = Action(found(geoSensors.get(id)))

  def searchSensors(geocode: Option[String], sensor_name: Option[String]) = searched(geoSensors, geocode, sensor_name)

  def updateSensorMetadata(id: String) = merged(geoSensors, id)

  /**
   * Removes the sensor first and then each of its streams with their datapoints.
   */
  def deleteSensor(id: String) = Action(if (!geoSensors.remove(id)) notFound else {
    streams.all.filter(has(_, "sensor_id" -> id)).foreach(stream => removeStream(this.id(stream)))
    success
  })

  def getSensorStreams(id: String) = Action(geoSensors.get(id).fold(notFound)(_ => Ok(JsArray(streams.all.filter(has(_, "sensor_id" -> id))))))

  /**
   * Answers an empty object until statistics have been computed for the sensor.
   */
  def getSensorStatistics(id: String) = Action(found(geoSensors.get(id).map(objectIn(_, "statistics"))))

  def createStream() = requiring("name", "sensor_id", "geometry") { (_, body) =>
    (body \ "sensor_id").asOpt[String].flatMap(geoSensors.get).fold(notFound)(_ => created(streams.create(body)))
  }

  def getStream(id: String) = Action(found(streams.get(id)))

  def searchStreams(geocode: Option[String], stream_name: Option[String]) = searched(streams, geocode, stream_name)

  def patchStreamMetadata(id: String) = merged(streams, id)

  def deleteStream(id: String) = Action(if (removeStream(id)) success else notFound)

  /**
   * Datapoints go first; the result is whether the stream itself existed.
   */
  private def removeStream(id: String) = { datapoints.removeWhere(has(_, "stream_id" -> id)); streams.remove(id) }

  def addDatapoint() = requiring("start_time", "geometry", "stream_id") { (_, body) =>
    (body \ "stream_id").asOpt[String].flatMap(streams.get).fold(notFound)(stream => created(datapoints.create(body + ("sensor_id" -> stream("sensor_id")))))
  }

  def getDatapoint(id: String) = Action(found(datapoints.get(id)))

  def searchDatapoints(operator: String, since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String],
                       sensor_id: Option[String], sources: List[String], attributes: List[String], format: String, semi: Option[String]) = Action { request =>
    // An operator other than "" or "averages", or a format other than "json" or "csv", turns the
    // Success into a Failure, so it answers 400 like a bad geocode or season.
    filtered(since, until, geocode, stream_id, sensor_id, sources, attributes, semi).filter(_ => Set("", "averages")(operator) && Set("json", "csv")(format))
      .fold(_ => BadRequest("Invalid parameters"), { points =>
        // With "averages", the answer is one row of property means instead of the points.
        val rows = if (operator == "averages") Seq(averages(points)) else points
        val result = if (format == "csv") Ok(csv(rows)).as("text/csv") else Ok(JsArray(rows))
        // Parameters are sorted by name, and each value becomes key=value. ?b=2&a=1 and ?a=1&b=2
        // both give "a=1&b=2", and so the same name-based UUID.
        val query = request.queryString.toSeq.sortBy(_._1).flatMap { case (key, values) => values.map(key + "=" + _) }.mkString("&")
        cache.save(Json.obj("id" -> java.util.UUID.nameUUIDFromBytes(query.getBytes(UTF_8)).toString, "query" -> query,
          "contentType" -> result.contentType, "body" -> new String(result.body, UTF_8)))
        result
      })
  }

  /** Bins by the start time cut to the unit and by depth (the third coordinate, 0 when absent), ordered by time then depth. */
  def binDatapoints(time: String, depth: Double, raw: Boolean, since: Option[String], until: Option[String], geocode: Option[String],
                    stream_id: Option[String], sensor_id: Option[String], sources: List[String], attributes: List[String]) = Action {
    // Prefix lengths of a start_time in the YYYY-MM-DDThh form: 4 keeps the year, 7 the month, 10
    // the day and 13 the hour.
    val units = Map("year" -> 4, "month" -> 7, "day" -> 10, "hour" -> 13)
    // An unknown time unit or a depth of 0 or less answers 400.
    filtered(since, until, geocode, stream_id, sensor_id, sources, attributes, None).filter(_ => units.contains(time) && depth > 0)
      .fold(_ => BadRequest("Invalid parameters"), points => Ok(JsArray(points.groupBy { point =>
        ((point \ "start_time").asOpt[String].getOrElse("").take(units(time)),
          math.floor((point \ "geometry" \ "coordinates" \ 2).asOpt[Double].getOrElse(0.0) / depth) * depth)
      }.toSeq.sortBy(_._1).map { case ((start, lower), bin) =>
        // Bins are sorted by the time prefix, then by lower depth bound.
        Json.obj("time" -> start, "depth" -> lower, "count" -> bin.size, "averages" -> averages(bin)) ++
          (if (raw) Json.obj("datapoints" -> bin) else Json.obj())
      })))
  }

  /**
   * An unknown id answers 404; otherwise the statistics are recomputed, stored and answered.
   */
  def updateStatisticsSensor(id: String) = Action(found(updatedStatistics(geoSensors, id, "sensor_id")))

  def updateStatisticsStream(id: String) = Action(found(updatedStatistics(streams, id, "stream_id")))

  def updateStatisticsStreamSensor() = Action {
    // Streams are recomputed before sensors, each from the datapoints that name it directly.
    streams.all.foreach(stream => updatedStatistics(streams, this.id(stream), "stream_id"))
    geoSensors.all.foreach(sensor => updatedStatistics(geoSensors, this.id(sensor), "sensor_id"))
    success
  }

  /** Stores on the document the statistics of the datapoints whose `field` is its id, and answers them. */
  private def updatedStatistics(store: Store, id: String, field: String) = store.update(id) { doc =>
    // Times are compared as strings, so min and max follow text order. A point without end_time
    // counts its start_time as its end.
    val points = datapoints.all.filter(has(_, field -> id))
    doc + ("statistics" -> Json.obj("min_start_time" -> points.flatMap(p => (p \ "start_time").asOpt[String]).minOption,
      "max_end_time" -> points.map(end).maxOption, "parameters" -> points.flatMap(objectIn(_, "properties").keys).distinct.sorted,
      "count" -> points.size))
  }.map(_("statistics"))

  /**
   * Lists only each entry's id and query, not its stored body.
   */
  def cacheListAction() = Action(Ok(JsArray(cache.all.map(entry => Json.obj("id" -> entry("id"), "query" -> entry("query"))))))

  /**
   * Serves the saved body with the content type it was first answered with.
   */
  def cacheFetchAction(id: String) = Action(cache.get(id).fold(notFound)(entry => Ok(entry("body").as[String]).as(entry("contentType").as[String])))

  def cacheInvalidateAction() = Action { cache.removeWhere(_ => true); success }

  def counts() = Action(Ok(Json.obj("sensors" -> geoSensors.all.size, "streams" -> streams.all.size, "datapoints" -> datapoints.all.size)))

  def deleteAll() = Action { Seq(geoSensors, streams, datapoints, cache).foreach(_.removeWhere(_ => true)); success }

  private def requiring(fields: String*)(block: (Request[AnyContent], JsObject) => Result) = JsonAction { (request, body) =>
    // body.keys serves as the predicate, so a field present with any value passes. Missing fields
    // answer 400 with e.g. "Required: name, geometry".
    if (fields.forall(body.keys)) block(request, body) else BadRequest(fields.mkString("Required: ", ", ", ""))
  }

  private def merged(store: Store, id: String) =
    // The body is deep-merged into the document's properties; found answers the updated document,
    // or 404.
    JsonAction((_, body) => found(store.update(id)(doc => doc + ("properties" -> objectIn(doc, "properties").deepMerge(body)))))

  private def searched(store: Store, geocode: Option[String], name: Option[String]) = Action(polygon(geocode).fold(_ => BadRequest("Invalid geocode"),
    area => Ok(JsArray(store.all.filter(doc => name.forall(n => has(doc, "name" -> n)) && area.forall(inside(_, doc)))))))

  /** The polygon of a geocode "lat,lon,lat,lon,..." of at least three points; a failure for anything else. */
  private def polygon(geocode: Option[String]): Try[Option[Seq[(Double, Double)]]] = Try(geocode.map { text =>
    // An empty geocode gives Success(None). A non-number or a count that is odd or below six
    // fails, e.g. "1,2,3,4,5,6" gives (1,2), (3,4), (5,6).
    val numbers = text.split(",").map(_.trim.toDouble).toSeq
    require(numbers.size >= 6 && numbers.size % 2 == 0)
    numbers.grouped(2).map(pair => (pair(0), pair(1))).toSeq
  })

  /** Whether the document's GeoJSON point [lon, lat, ...] lies inside the polygon of (lat, lon) corners. */
  private def inside(area: Seq[(Double, Double)], doc: JsObject): Boolean = (doc \ "geometry" \ "coordinates").asOpt[Seq[Double]].exists { point =>
    // GeoJSON lists longitude before latitude, so they are swapped to match the (lat, lon)
    // corners.
    val (lat, lon) = (point(1), point(0))
    // Counts the polygon edges crossed by a ray from the point toward larger longitude; an odd
    // count means inside. The first test ensures bLat differs from aLat, so the division never
    // divides by zero.
    area.indices.count { i =>
      val ((aLat, aLon), (bLat, bLon)) = (area(i), area((i + 1) % area.size))
      (aLat > lat) != (bLat > lat) && lon < aLon + (lat - aLat) * (bLon - aLon) / (bLat - aLat)
    } % 2 == 1
  }

  private def end(point: JsObject): String = (point \ "end_time").orElse(point \ "start_time").asOpt[String].getOrElse("")

  /**
   * Months by number; winter holds 12, 1 and 2, so it spans the change of year.
   */
  private val seasons = Map("spring" -> Set(3, 4, 5), "summer" -> Set(6, 7, 8), "fall" -> Set(9, 10, 11), "winter" -> Set(12, 1, 2))

  /** The datapoints that pass every filter given, their properties cut to the attributes when given; a failure for a bad geocode or season. */
  private def filtered(since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String], sensor_id: Option[String],
                       sources: List[String], attributes: List[String], semi: Option[String]): Try[Seq[JsObject]] = polygon(geocode).map { area =>
    // Inside Try.map, a season name outside this map becomes a Failure, which callers answer with
    // 400.
    require(semi.forall(seasons.contains))
    datapoints.all.filter { point =>
      // A missing start_time reads as "", which fails any since bound and matches no season.
      val start = (point \ "start_time").asOpt[String].getOrElse("")
      val properties = objectIn(point, "properties")
      // Every given filter must hold. sources matches a properties.source value, and attributes
      // keeps points that have at least one listed property. semi reads the month from characters
      // 5 to 7 of start_time.
      since.forall(start >= _) && until.forall(end(point) <= _) && area.forall(inside(_, point)) &&
        stream_id.forall(s => has(point, "stream_id" -> s)) && sensor_id.forall(s => has(point, "sensor_id" -> s)) &&
        (sources.isEmpty || sources.exists(s => has(properties, "source" -> s))) && (attributes.isEmpty || attributes.exists(properties.keys)) &&
        semi.forall(season => start.slice(5, 7).toIntOption.exists(seasons(season)))
    }.map(point => if (attributes.isEmpty) point else point + ("properties" -> JsObject(objectIn(point, "properties").fields.filter(f => attributes.contains(f._1)))))
  }

  /** The mean of each numeric property. */
  private def averages(points: Seq[JsObject]): JsObject = JsObject(points.flatMap(objectIn(_, "properties").fields)
    .collect { case (key, JsNumber(n)) => key -> n }.groupMap(_._1)(_._2).toSeq.sortBy(_._1).map { case (key, ns) => key -> JsNumber(ns.sum / ns.size) })

  /** A header of the column names, the properties flattened to columns, then a line a row. */
  private def csv(rows: Seq[JsObject]): String = {
    // Top-level fields other than properties come first, then each property as its own column.
    val flat = rows.map(row => (row - "properties").fields ++ objectIn(row, "properties").fields)
    // Columns keep their first-seen order across all rows, and a row lacking one gets an empty
    // cell.
    val columns = flat.flatMap(_.map(_._1)).distinct
    def cell(value: JsValue) = {
      val text = value.asOpt[String].getOrElse(Json.stringify(value))
      // A cell containing a comma, quote or newline is quoted with inner quotes doubled, so a"b is
      // written as "a""b".
      if (text.exists(",\"\n".contains(_))) "\"" + text.replace("\"", "\"\"") + "\"" else text
    }
    (columns +: flat.map(row => columns.map(c => row.find(_._1 == c).fold("")(f => cell(f._2))))).map(_.mkString(",")).mkString("", "\n", "\n")
  }
}
