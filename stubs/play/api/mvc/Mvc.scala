// Stand-in for Play 2.2's play.api.mvc (no registry serves Play 2.2): only the members this project calls.
// JSON is play-json's; multipart bodies are parsed with commons-fileupload.
package play.api.mvc

import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets.UTF_8
import org.apache.commons.fileupload.{FileUpload, RequestContext}
import play.api.libs.json.{JsValue, Json}
import play.core.Router.HandlerDef
import scala.util.Try

trait Handler

/** A route's handler, with the call that makes it left unevaluated until the handler is asked for. */
class HandlerRef[T <: Handler](call: => T, val handlerDef: HandlerDef) {
  def handler: Handler = call
}

case class Request[A](method: String, path: String, queryString: Map[String, Seq[String]], headers: Map[String, String], body: A) {
  def host: String = headers.getOrElse("host", "localhost")
}

/** A request body as sent, read as JSON or multipart form data on demand. */
class AnyContent(contentType: Option[String], bytes: Array[Byte]) {
  /**
   * This stub parses the body as JSON whatever the content type, unlike Play, which gives Some
   * only for a body already parsed as JSON.
   */
  def asJson: Option[JsValue] = Try(Json.parse(bytes)).toOption

  def asMultipartFormData: Option[MultipartFormData] = contentType.filter(_.startsWith("multipart/form-data")).map { ct =>
    val context = new RequestContext {
      def getCharacterEncoding = "UTF-8"
      def getContentType = ct
      def getContentLength = bytes.length
      def getInputStream = new ByteArrayInputStream(bytes)
    }
    val items = new FileUpload().getItemIterator(context)
    MultipartFormData(Iterator.continually(items).takeWhile(_.hasNext).map(_.next()).collect {
      // Form fields are dropped here and only file parts are kept, unlike Play, which also returns
      // the data parts.
      case item if !item.isFormField =>
        MultipartFormData.FilePart(item.getFieldName, item.getName, Option(item.getContentType), item.openStream().readAllBytes())
    }.toList)
  }
}

case class MultipartFormData(files: Seq[MultipartFormData.FilePart]) {
  def file(key: String): Option[MultipartFormData.FilePart] = files.find(_.key == key)
}

object MultipartFormData {
  case class FilePart(key: String, filename: String, contentType: Option[String], ref: Array[Byte])
}

case class Result(status: Int, body: Array[Byte], contentType: String, headers: Map[String, String] = Map()) {
  def as(contentType: String): Result = copy(contentType = contentType)
  def withHeaders(more: (String, String)*): Result = copy(headers = headers ++ more)
}

class Status(status: Int) {
  def apply(json: JsValue): Result = Result(status, Json.stringify(json).getBytes(UTF_8), "application/json")
  def apply(text: String): Result = Result(status, text.getBytes(UTF_8), "text/plain; charset=utf-8")
  def apply(bytes: Array[Byte]): Result = Result(status, bytes, "application/octet-stream")
}

trait Results {
  val Ok = new Status(200)
  val BadRequest = new Status(400)
  val Unauthorized = new Status(401)
  val NotFound = new Status(404)
  val InternalServerError = new Status(500)
  val NotImplemented = new Status(501)
}

object Results extends Results

trait Action[A] extends Handler {
  def apply(request: Request[A]): Result
}

object Action {
  def apply(block: Request[AnyContent] => Result): Action[AnyContent] = request => block(request)
  def apply(block: => Result): Action[AnyContent] = _ => block
}

trait Controller extends Results
