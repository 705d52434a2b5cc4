/*
 * Covers metadata kept alongside a file's document. Extractor metadata interacts with the
 * processing flag, user metadata merges and is searched, documents are dumped to the temp folder,
 * RDF is built from user metadata, and similarity indexes are built over versus descriptors. Each
 * test uploads fresh files.
 */
import Api.{call, raw, upload}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class MetadataTest {
  private def newFile() = upload("/api/files", "f.txt", "f".getBytes)._2
  private def processing(id: String) = (call("GET", s"/api/files/$id/isBeingProcessed")._2 \ "isBeingProcessed").as[Boolean]

  @Test def technicalMetadataAndProcessing(): Unit = {
    val id = newFile()
    call("POST", s"/api/files/sendJob/$id/text")
    // Sending a job marks the file as being processed, and posting extractor metadata clears the
    // flag.
    assertTrue(processing(id))
    call("POST", s"/api/files/$id/metadata", """{"extractor_id":"e1","words":1}""")
    assertFalse(processing(id))
    // updateMetadata replaces the words in the e1 entry instead of adding an entry, so one entry
    // remains.
    call("POST", s"/api/files/$id/updateMetadata?extractor_id=e1", """{"words":2}""")
    val expected = Json.arr(Json.obj("words" -> 2, "extractor_id" -> "e1"))
    assertEquals(expected, call("GET", s"/api/files/$id/technicalmetadatajson")._2)
    assertEquals(expected, (call("GET", s"/api/files/$id/extracted_metadata")._2 \ "technicalmetadata").get)
  }

  @Test def userMetadataAndSearch(): Unit = {
    val id = upload("/api/files", "m.xml", "<m><site>Lake</site></m>".getBytes, "text/xml")._2
    call("POST", s"/api/files/$id/usermetadata", """{"place":{"city":"Urbana"},"tags":["x"]}""")
    call("POST", s"/api/files/$id/usermetadata", """{"place":{"state":"IL"}}""")
    // Nested objects merge, so city from the first post and state from the second both survive.
    assertEquals(Json.obj("city" -> "Urbana", "state" -> "IL"), (call("GET", s"/api/files/$id/usermetadatajson")._2 \ "place").get)
    def found(path: String, query: String) = call("POST", path, query)._2.as[Seq[JsObject]].exists(f => (f \ "id").as[String] == id)
    assertTrue(found("/api/files/searchusermetadata", """{"tags":"x"}"""))
    // searchusermetadata ignores the XML-derived metadata, while searchmetadata finds it.
    assertFalse(found("/api/files/searchusermetadata", """{"site":"Lake"}"""))
    assertTrue(found("/api/files/searchmetadata", """{"site":"Lake"}"""))
    assertEquals(400, call("POST", "/api/files/searchmetadata", "[1]")._1)
  }

  @Test def dump(): Unit = {
    val id = newFile()
    val (200, answer) = call("POST", "/api/dumpFilesMd")
    assertTrue((answer \ "dumped").as[Int] > 0)
    // The dump writes one JSON file per document, named by id, under filesmetadatadump in the JVM
    // temp folder.
    val dumped = java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "filesmetadatadump", s"$id.json")
    assertEquals(id, (Json.parse(java.nio.file.Files.readAllBytes(dumped)) \ "id").as[String])
  }

  @Test def rdf(): Unit = {
    val id = newFile()
    call("POST", s"/api/files/$id/usermetadata", """{"creator":["Ann","Bob"]}""")
    val url = (call("GET", s"/api/files/getRDFURLsForFile/$id")._2 \ "1").as[String]
    assertTrue(url.endsWith(s"/api/files/rdfUserMetadata/$id?mappingNum=1"))
    // This strips the scheme and host from the absolute URL and keeps the path and query.
    val rdf = new String(raw("GET", url.dropWhile(_ != '/').drop(2).dropWhile(_ != '/'))._2)
    assertTrue(rdf.contains("""xmlns:m="http://purl.org/dc/terms/""""))
    assertTrue(rdf.contains("<m:creator>Ann</m:creator>") && rdf.contains("<m:creator>Bob</m:creator>"))
    assertEquals(400, call("GET", s"/api/files/rdfUserMetadata/$id?mappingNum=9")._1)
  }

  @Test def similarityIndexes(): Unit = {
    val (near, far) = (newFile(), newFile())
    call("POST", s"/api/files/$near/versus_metadata", """{"extractor_id":"hist","descriptor":[1,1]}""")
    call("POST", s"/api/files/$far/versus_metadata", """[{"extractor_id":"hist","descriptor":[5,5]}]""")
    val index = (call("POST", "/api/indexes", """{"extractor":"hist"}""")._2 \ "id").as[String]
    def ranking = call("POST", "/api/indexes/features", s"""{"id":"$index","descriptor":[0,0]}""")._2.as[Seq[JsObject]].map(e => (e \ "file_id").as[String])
    // From [0,0], near at [1,1] is √2 away and far at [5,5] is √50 away, so near ranks first.
    assertEquals(Seq(near, far), ranking.filter(Set(near, far)))
    call("POST", s"/api/files/$far/versus_metadata", """{"extractor_id":"hist","descriptor":[0,0]}""")
    call("POST", s"/api/files/$far/reindex")
    // After reindex, far has descriptors [5,5] and [0,0], so it appears twice: first at distance
    // 0, then after near.
    assertEquals(Seq(far, near, far), ranking.filter(Set(near, far)))
    assertEquals(404, call("POST", "/api/indexes/features", """{"id":"none","descriptor":[0]}""")._1)
  }
}
