import java.net.URI
import java.net.http.{HttpClient, HttpRequest, HttpResponse}
import java.util.Base64
import play.api.libs.json.{JsValue, Json}
import scala.util.Try

/** Calls the service over HTTP: the server starts once, on a free port. */
object Api {
  private lazy val base = s"http://localhost:${play.core.server.Server.start(0).getAddress.getPort}"
  private val client = HttpClient.newHttpClient()

  /** Status and body of a request, signed in as `user` when one is given. */
  def raw(method: String, path: String, body: Array[Byte] = Array(), user: String = null,
          contentType: String = "application/json"): (Int, Array[Byte]) = {
    val request = HttpRequest.newBuilder(URI.create(base + path)).method(method, HttpRequest.BodyPublishers.ofByteArray(body))
      .header("Content-Type", contentType)
    Option(user).foreach(u => request.header("Authorization", "Basic " + Base64.getEncoder.encodeToString(s"$u:".getBytes)))
    val response = client.send(request.build(), HttpResponse.BodyHandlers.ofByteArray())
    (response.statusCode, response.body)
  }

  /** Status and JSON answer (a string where the answer is no JSON). */
  def call(method: String, path: String, body: String = "", user: String = null): (Int, JsValue) = {
    val (status, answer) = raw(method, path, body.getBytes("UTF-8"), user)
    (status, Try(Json.parse(answer)).getOrElse(Json.toJson(new String(answer, "UTF-8"))))
  }

  /** Uploads `content` as the multipart part `File`; answers the status and the new id (or the error). */
  def upload(path: String, filename: String, content: Array[Byte], contentType: String = "text/plain", user: String = null): (Int, String) = {
    val head = s"--b0undary\r\nContent-Disposition: form-data; name=\"File\"; filename=\"$filename\"\r\nContent-Type: $contentType\r\n\r\n"
    val (status, answer) = raw("POST", path, head.getBytes ++ content ++ "\r\n--b0undary--\r\n".getBytes, user, "multipart/form-data; boundary=b0undary")
    (status, Try((Json.parse(answer) \ "id").as[String]).getOrElse(new String(answer)))
  }
}
