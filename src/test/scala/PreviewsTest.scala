/*
 * Covers previews, annotations, deep-zoom tiles, thumbnails, 3D textures and geometries, and
 * comment replies through their HTTP routes. Upload ids are linked by later calls, such as a
 * preview to a file or a tile to its deep-zoom preview. The checks then read those links back.
 */
import Api.{call, raw, upload}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class PreviewsTest {
  private def ids(path: String) = call("GET", path)._2.as[Seq[JsObject]].map(o => (o \ "id").as[String])

  @Test def previews(): Unit = {
    val (_, file) = upload("/api/files", "f.txt", "f".getBytes)
    val (_, preview) = upload("/api/previews?iipKey=k", "p.png", Array[Byte](9, 8), "image/png")
    assertEquals(200, call("POST", s"/api/files/$file/previews/$preview", """{"section":"a"}""")._1)
    assertEquals(Seq(preview), ids(s"/api/files/$file/getPreviews"))
    // Each listed preview gives its id, the upload's content type and a download url.
    assertEquals(Json.arr(Json.obj("id" -> preview, "contentType" -> "image/png", "url" -> s"/api/previews/$preview")),
      call("GET", s"/api/files/$file/listpreviews")._2)
    call("POST", s"/api/previews/$preview/metadata", """{"a":1}""")
    call("POST", s"/api/previews/$preview/metadata", """{"b":2}""")
    // Both metadata posts merge, so both keys survive.
    assertEquals(Json.obj("a" -> 1, "b" -> 2), call("GET", s"/api/previews/$preview/metadata")._2)
    assertArrayEquals(Array[Byte](9, 8), raw("GET", s"/api/previews/$preview")._2)
    assertTrue(ids("/api/previews").contains(preview))
    call("DELETE", s"/api/previews/$preview")
    assertFalse(ids("/api/previews").contains(preview))
  }

  @Test def annotations(): Unit = {
    val (_, preview) = upload("/api/previews", "p.png", Array[Byte](1))
    call("POST", s"/api/previews/$preview/annotationAdd", """{"x":1,"y":2,"z":3,"text":"old"}""")
    // The edit finds the annotation by x, y and z and replaces its text.
    call("POST", s"/api/previews/$preview/annotationEdit", """{"x":1,"y":2,"z":3,"text":"new"}""")
    assertEquals(Json.arr(Json.obj("x" -> 1, "y" -> 2, "z" -> 3, "text" -> "new")), call("GET", s"/api/previews/$preview/annotationsList")._2)
    // No annotation sits at x=0, so the edit answers 404.
    assertEquals(404, call("POST", s"/api/previews/$preview/annotationEdit", """{"x":0,"y":2,"z":3,"text":"x"}""")._1)
  }

  @Test def tiles(): Unit = {
    val (_, dzi) = upload("/api/previews", "p.dzi", Array[Byte](1))
    val (_, tile) = upload("/api/previews", "0_0.jpg", Array[Byte](7), "image/jpeg")
    call("POST", s"/api/previews/$dzi/tiles/$tile/11")
    // The tile is fetched by the parent id plus _files, its level, and its uploaded filename.
    assertArrayEquals(Array[Byte](7), raw("GET", s"/api/previews/${dzi}_files/11/0_0.jpg")._2)
    assertEquals(404, call("GET", s"/api/previews/${dzi}_files/12/0_0.jpg")._1)
  }

  @Test def thumbnails(): Unit = {
    val (_, file) = upload("/api/files", "f.txt", "f".getBytes)
    val (_, thumbnail) = upload("/api/fileThumbnail", "t.png", Array[Byte](1))
    call("POST", s"/api/files/$file/thumbnails/$thumbnail")
    call("POST", s"/api/queries/$file/thumbnails/$thumbnail")
    assertEquals(thumbnail, (call("GET", s"/api/files/$file/metadata")._2 \ "thumbnail").as[String])
    // The queries route answers the file's own bytes, not the thumbnail's.
    assertEquals("f", new String(raw("GET", s"/api/queries/$file")._2))
    assertTrue(ids("/api/thumbnails").contains(thumbnail))
    call("DELETE", s"/api/thumbnails/$thumbnail")
    assertFalse(ids("/api/thumbnails").contains(thumbnail))
    // Once the thumbnail is removed, attaching it again gives 404.
    assertEquals(404, call("POST", s"/api/files/$file/thumbnails/$thumbnail")._1)
  }

  @Test def geometriesAndTextures(): Unit = {
    val (_, model) = upload("/api/uploadToDataset/withFlags/ds3/none", "m.obj", "obj".getBytes)
    val (_, texture) = upload("/api/uploadToDataset/withFlags/ds3/none", "t.jpg", "jpg".getBytes)
    val (_, geometry) = upload("/api/geometries", "g.bin", "geo".getBytes)
    call("POST", s"/api/files/$model/3dTextures/$texture")
    call("POST", s"/api/files/$model/geometries/$geometry")
    // Textures and geometries are fetched by their filenames under the model's path.
    assertEquals("jpg", new String(raw("GET", s"/api/files/$model/t.jpg")._2))
    assertEquals("geo", new String(raw("GET", s"/api/files/$model/g.bin")._2))
    val (_, preview) = upload("/api/previews", "p.x3d", Array[Byte](1))
    val list = call("GET", s"/api/previews/$preview/textures/dataset/ds3/json")._2
    // The dataset's files come in upload order, and each url fetches that file's bytes.
    assertEquals(Seq("m.obj", "t.jpg"), list.as[Seq[JsObject]].map(o => (o \ "filename").as[String]))
    assertEquals("jpg", new String(raw("GET", (list(1) \ "url").as[String])._2))
  }

  @Test def commentReplies(): Unit = {
    val (_, file) = upload("/api/files", "f.txt", "f".getBytes)
    val comment = (call("POST", s"/api/files/$file/comment", """{"text":"a"}""", user = "gus@example.org")._2 \ "id").as[String]
    val reply = (call("POST", s"/api/comment/$comment", """{"text":"b"}""", user = "gus@example.org")._2 \ "id").as[String]
    val (200, edited) = call("POST", s"/api/comment/$reply/editComment", """{"text":"c"}""")
    // The edited reply names its parent in comment_id.
    assertEquals(List(comment, "c"), List("comment_id", "text").map(f => (edited \ f).as[String]))
    call("DELETE", s"/api/comment/$comment/removeComment")
    // Removing the parent comment also removes its reply.
    assertEquals(404, call("POST", s"/api/comment/$reply/editComment", """{"text":"d"}""")._1)
  }
}
