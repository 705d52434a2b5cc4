// Stand-in for Play 2.2's server (no registry serves Play 2.2): the JDK's HTTP server on http.port (default 9000),
// sending each request through Routes.routes; 404 where no route matches, 500 where an action throws.
package play.core.server

import com.sun.net.httpserver.{HttpExchange, HttpServer}
import java.net.{InetSocketAddress, URLDecoder}
import java.nio.charset.StandardCharsets.UTF_8
import play.api.mvc._
import play.api.{Application, Configuration, Play}
import scala.jdk.CollectionConverters._

object Server {
  def main(args: Array[String]): Unit = {
    val port = start(sys.props.get("http.port").fold(9000)(_.toInt)).getAddress.getPort
    println(s"Listening on http://localhost:$port")
  }

  /** Starts the application and its server; port 0 takes a free port. */
  def start(port: Int): HttpServer = {
    Play.maybeApplication = Some(new Application(new Configuration(com.typesafe.config.ConfigFactory.load())))
    val server = HttpServer.create(new InetSocketAddress(port), 0)
    server.createContext("/", (exchange: HttpExchange) => respond(exchange))
    server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool())
    server.start()
    server
  }

  /** The application's router, the object Routes, loaded by name as Play loads it. */
  private lazy val router = Class.forName("Routes$").getField("MODULE$").get(null).asInstanceOf[play.core.Router.Routes]

  private def respond(exchange: HttpExchange): Unit = {
    val uri = exchange.getRequestURI
    val query = Option(uri.getRawQuery).toSeq.flatMap(_.split("&")).filter(_.nonEmpty).map { pair =>
      val (k, v) = pair.span(_ != '=')
      URLDecoder.decode(k, UTF_8) -> URLDecoder.decode(v.drop(1), UTF_8)
    }.groupMap(_._1)(_._2)
    val headers = exchange.getRequestHeaders.asScala.map { case (k, v) => k.toLowerCase -> v.get(0) }.toMap
    val body = new AnyContent(headers.get("content-type"), exchange.getRequestBody.readAllBytes())
    val request = Request(exchange.getRequestMethod, uri.getRawPath, query, headers, body)
    val result = try {
      router.routes.lift(request) match {
        case Some(action: Action[AnyContent @unchecked]) => action(request)
        case _ => Results.NotFound(s"No route for ${request.method} ${request.path}")
      }
    } catch { case e: Exception => e.printStackTrace(); Results.InternalServerError(e.toString) }
    exchange.getResponseHeaders.set("Content-Type", result.contentType)
    result.headers.foreach { case (k, v) => exchange.getResponseHeaders.set(k, v) }
    exchange.sendResponseHeaders(result.status, if (result.body.isEmpty) -1 else result.body.length)
    exchange.getResponseBody.write(result.body)
    exchange.close()
  }
}
