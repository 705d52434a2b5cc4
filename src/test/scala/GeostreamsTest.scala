/*
 * Exercises the sensor registry and the geostreams API, where sensors carry point geometries,
 * streams belong to a sensor and datapoints belong to a stream. It also covers the filters,
 * binning, statistics and cache built over them. The helpers post JSON and return the new id.
 * Because the server is shared, list checks filter to the names each test created.
 */
import Api.{call, raw}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class GeostreamsTest {
  private def id(answer: (Int, JsValue)) = (answer._2 \ "id").as[String]
  private def names(path: String) = call("GET", path)._2.as[Seq[JsObject]].map(o => (o \ "name").as[String])
  /**
   * The coordinates are in GeoJSON order: longitude, then latitude, then depth.
   */
  private def point(lon: Double, lat: Double, depth: Double = 0) = Json.obj("type" -> "Point", "coordinates" -> Json.arr(lon, lat, depth))
  private def sensor(name: String, lon: Double, lat: Double) = id(call("POST", "/api/geostreams/sensors", Json.stringify(Json.obj("name" -> name, "geometry" -> point(lon, lat)))))
  private def stream(name: String, sensor: String) = id(call("POST", "/api/geostreams/streams", s"""{"name":"$name","sensor_id":"$sensor","geometry":{}}"""))
  private def datapoint(stream: String, start: String, depth: Double, properties: String) = id(call("POST", "/api/geostreams/datapoints",
    s"""{"start_time":"$start","stream_id":"$stream","geometry":${point(0, 0, depth)},"properties":$properties}"""))

  @Test def sensorsRegistry(): Unit = {
    val id = this.id(call("POST", "/api/sensors", """{"name":"reg","height":12}"""))
    assertEquals((200, Json.obj("id" -> id, "name" -> "reg", "height" -> 12)), call("GET", s"/api/sensors/$id"))
    assertTrue(names("/api/sensors").contains("reg"))
    // Query values are compared as text, so height=12 matches the stored number 12.
    assertEquals(Seq("reg"), names("/api/sensors/search?height=12&name=reg"))
    call("DELETE", s"/api/sensors/$id")
    assertEquals(404, call("GET", s"/api/sensors/$id")._1)
  }

  @Test def sensorsAndStreams(): Unit = {
    val inside = sensor("in", -88.2, 40.1)
    sensor("out", -80, 30)
    // The geocode corners span latitude 40 to 41 and longitude -89 to -88, so "in" at (40.1,
    // -88.2) matches and "out" at (30, -80) does not.
    assertEquals(Seq("in"), names("/api/geostreams/sensors?geocode=40,-89,41,-89,41,-88,40,-88").filter(Set("in", "out")))
    assertEquals(Seq("in"), names("/api/geostreams/sensors?sensor_name=in"))
    assertEquals("IL", (call("PUT", s"/api/geostreams/sensors/$inside", """{"state":"IL"}""")._2 \ "properties" \ "state").as[String])
    val s = stream("river", inside)
    assertEquals("river", (call("GET", s"/api/geostreams/streams/$s")._2 \ "name").as[String])
    assertEquals(Seq("river"), names(s"/api/geostreams/sensors/$inside/streams"))
    assertEquals(Seq("river"), names("/api/geostreams/streams?stream_name=river"))
    assertEquals(1, (call("PUT", s"/api/geostreams/streams/$s", """{"a":1}""")._2 \ "properties" \ "a").as[Int])
    val d = datapoint(s, "2020-01-01T00:00:00Z", 0, "{}")
    call("DELETE", s"/api/geostreams/sensors/$inside")
    // Deleting the sensor also removes its stream and that stream's datapoint.
    assertEquals(List(404, 404, 404), List(s"sensors/$inside", s"streams/$s", s"datapoints/$d").map(p => call("GET", s"/api/geostreams/$p")._1))
    val other = stream("brook", sensor("s2", 0, 0))
    call("DELETE", s"/api/geostreams/streams/$other")
    assertEquals(404, call("GET", s"/api/geostreams/streams/$other")._1)
  }

  @Test def datapoints(): Unit = {
    val s = stream("lake", sensor("buoy", 0, 0))
    val d = datapoint(s, "2020-04-02T10:00:00Z", 1, """{"temp":10,"source":"a"}""")
    datapoint(s, "2020-04-20T10:00:00Z", 7, """{"temp":20,"ph":7,"source":"b"}""")
    datapoint(s, "2020-07-01T10:00:00Z", 1, """{"temp":30,"source":"a"}""")
    assertEquals(s, (call("GET", s"/api/geostreams/datapoints/$d")._2 \ "stream_id").as[String])
    def temps(query: String) = call("GET", s"/api/geostreams/datapoints?stream_id=$s&$query")._2.as[Seq[JsObject]].map(p => (p \ "properties" \ "temp").asOpt[Int])
    // Only points starting after 2020-04-10 are kept: April 20 and July 1, not April 2.
    assertEquals(Seq(Some(20), Some(30)), temps("since=2020-04-10"))
    assertEquals(Seq(Some(10), Some(30)), temps("sources=a"))
    // Only the point with ph is returned, and its temp is absent, so the answer keeps just the
    // named attributes.
    assertEquals(Seq(None), temps("attributes=ph"))
    assertEquals(Seq(Some(10), Some(20)), temps("semi=spring"))
    // The averages are temp (10+20+30)/3 = 20 and ph 7 from its single point; the string field
    // source is left out.
    assertEquals(Json.arr(Json.obj("ph" -> 7, "temp" -> 20)), call("GET", s"/api/geostreams/datapoints?stream_id=$s&operator=averages")._2)
    val csv = new String(raw("GET", s"/api/geostreams/datapoints?stream_id=$s&attributes=ph&format=csv")._2).split("\n")
    assertEquals(2, csv.length)
    assertTrue(csv(0).split(",").contains("ph") && csv(1).endsWith(",7"))
    val bins = call("GET", s"/api/geostreams/datapoints/bin/month/5?stream_id=$s&raw=true")._2.as[Seq[JsObject]]
    // With month bins and depth bins of 5, the depth-1 points fall in bin 0 and the depth-7 point
    // in bin 5, giving April/0, April/5 and July/0 with one point each.
    assertEquals(Seq(("2020-04", 0.0, 1), ("2020-04", 5.0, 1), ("2020-07", 0.0, 1)), bins.map(b => ((b \ "time").as[String], (b \ "depth").as[Double], (b \ "count").as[Int])))
    assertEquals(3, bins.map(b => (b \ "datapoints").as[Seq[JsValue]].size).sum)
    assertTrue((call("GET", s"/api/geostreams/datapoints/bin/month/5?stream_id=$s")._2(0) \ "datapoints").isEmpty)
    val cached = call("GET", "/api/geostreams/cache")._2.as[Seq[JsObject]].find(c => (c \ "query").as[String].contains("format=csv")).get
    // The cache holds the earlier CSV answer unchanged, ending in a newline.
    assertEquals(csv.mkString("\n") + "\n", new String(raw("GET", s"/api/geostreams/cache/${(cached \ "id").as[String]}")._2))
    call("GET", "/api/geostreams/cache/invalidate")
    assertEquals(Json.arr(), call("GET", "/api/geostreams/cache")._2)
  }

  @Test def statisticsCountsAndDropAll(): Unit = {
    val sensor = this.sensor("stats", 0, 0)
    val s = stream("stats", sensor)
    datapoint(s, "2021-01-01", 0, """{"b":1}""")
    datapoint(s, "2021-03-01", 0, """{"a":1}""")
    // The stream statistics are the earliest time, the latest time, the sorted property names
    // across points, and the point count.
    val expected = Json.obj("min_start_time" -> "2021-01-01", "max_end_time" -> "2021-03-01", "parameters" -> Json.arr("a", "b"), "count" -> 2)
    assertEquals(expected, call("GET", s"/api/geostreams/streams/$s/update")._2)
    // Sensor statistics stay empty until sensors/update runs.
    assertEquals(Json.obj(), call("GET", s"/api/geostreams/sensors/$sensor/stats")._2)
    call("GET", "/api/geostreams/sensors/update")
    assertEquals(expected, call("GET", s"/api/geostreams/sensors/$sensor/stats")._2)
    assertTrue((call("GET", "/api/geostreams/counts")._2 \ "datapoints").as[Int] >= 2)
    call("DELETE", "/api/geostreams/dropall")
    // dropall empties all three stores, so the counts are zero even with other tests' data.
    assertEquals(Json.obj("sensors" -> 0, "streams" -> 0, "datapoints" -> 0), call("GET", "/api/geostreams/counts")._2)
  }

  @Test def errors(): Unit = {
    // Two corner pairs are not enough for a geocode.
    assertEquals(400, call("GET", "/api/geostreams/sensors?geocode=40,-89,41,-89")._1)
    assertEquals(400, call("GET", "/api/geostreams/datapoints?operator=sum")._1)
    assertEquals(400, call("GET", "/api/geostreams/datapoints/bin/month/deep")._1)
    assertEquals(400, call("GET", "/api/geostreams/datapoints/bin/week/1")._1)
    // A datapoint whose stream doesn't exist is refused with 404.
    assertEquals(404, call("POST", "/api/geostreams/datapoints", """{"start_time":"2020","geometry":{},"stream_id":"none"}""")._1)
  }
}
