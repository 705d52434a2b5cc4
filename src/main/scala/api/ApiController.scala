package api

import java.util.Base64
import play.api.libs.json._
import play.api.mvc._
import services._

/** What the API controllers share: JSON bodies, the signed-in user, uploads, downloads and follows. */
trait ApiController extends Controller {
  def success: Result = Ok(Json.obj("status" -> "success"))
  def created(id: String): Result = Ok(Json.obj("id" -> id))
  def notFound: Result = NotFound("Not found")
  def found(doc: Option[JsValue]): Result = doc.fold(notFound)(Ok(_))
  /** Changes a stored document: success, or 404 for an unknown id. */
  def changed(store: Store, id: String)(change: JsObject => JsObject): Result = store.update(id)(change).fold(notFound)(_ => success)

  /** An action on the request's JSON object body; any other body answers 400. */
  def JsonAction(block: (Request[AnyContent], JsObject) => Result): Action[AnyContent] = Action { request =>
    request.body.asJson.collect { case body: JsObject => block(request, body) }.getOrElse(BadRequest("A JSON object is required"))
  }

  /**
   * The signed-in user. Stand-in for the sign-in service: HTTP Basic auth, the user name being the email; the
   * password is not checked. An email not seen before becomes a new user.
   */
  def signedIn(request: Request[_]): Option[JsObject] =
    request.headers.get("authorization").filter(_.startsWith("Basic ")).map { auth =>
      new String(Base64.getDecoder.decode(auth.drop(6).trim), "UTF-8").takeWhile(_ != ':')
    }.filter(_.nonEmpty).map { email =>
      users.synchronized(byEmail(email).getOrElse(users.get(users.create(Json.obj("email" -> email))).get))
    }

  def byEmail(email: String): Option[JsObject] = users.all.find(u => (u \ "email").asOpt[String].contains(email))

  /** An action for the signed-in user only; without one, 401. */
  def UserAction(block: (Request[AnyContent], JsObject) => Result): Action[AnyContent] = Action { request =>
    signedIn(request).fold(Unauthorized("Sign in required"))(block(request, _))
  }

  /** Changes a stored document whose id an attach names with another, when both exist; else 404. */
  def attach(store: Store, id: String, other: Store, otherId: String)(change: JsObject => JsObject): Result =
    if (other.get(otherId).isEmpty) notFound else changed(store, id)(change)

  def removed(store: Store, id: String): Result = if (store.remove(id)) { blobs.remove(id); success } else notFound

  def has(doc: JsValue, fields: (String, String)*): Boolean = fields.forall { case (k, v) => (doc \ k).asOpt[String].contains(v) }

  def id(doc: JsObject): String = (doc \ "id").as[String]
  def items(doc: JsObject, field: String): Seq[JsValue] = (doc \ field).asOpt[Seq[JsValue]].getOrElse(Nil)
  def objectIn(doc: JsObject, field: String): JsObject = (doc \ field).asOpt[JsObject].getOrElse(Json.obj())

  /** The document with `value` once in the array `field`, or without it when `present` is false; `same` tells its entries. */
  def setIn(doc: JsObject, field: String, value: JsValue, present: Boolean = true)(same: JsValue => Boolean = _ == value): JsObject = {
    val all = items(doc, field)
    doc + (field -> JsArray(if (!present) all.filterNot(same) else if (all.exists(same)) all.map(e => if (same(e)) value else e) else all :+ value))
  }

  /** Follows or unfollows a document: the user's id in its `followers`, {id, name} in the user's `field`. */
  def following(store: Store, target: String, field: String, name: String, follow: Boolean): Action[AnyContent] = UserAction { (_, user) =>
    store.update(target)(setIn(_, "followers", JsString(id(user)), follow)()).fold(notFound) { _ =>
      users.update(id(user))(setIn(_, field, Json.obj("id" -> target, "name" -> name), follow)(e => (e \ "id").asOpt[String].contains(target)))
      success
    }
  }

  /** A comment {"text"} of the signed-in user on a document of `store`, whose id it keeps as `field`. */
  def commentOn(store: Store, target: String, field: String): Action[AnyContent] = UserAction { (request, user) =>
    request.body.asJson.flatMap(j => (j \ "text").asOpt[String]).fold(BadRequest("A text is required")) { text =>
      store.get(target).fold(notFound) { _ =>
        created(comments.create(Json.obj(field -> target, "author" -> user("email"), "text" -> text, "posted" -> java.time.Instant.now.toString)))
      }
    }
  }

  /** Stores the multipart part `File`: its bytes as a blob, its document {id, filename, contentType, length} and `extra` in `store`. */
  def stored(request: Request[AnyContent], store: Store)(extra: MultipartFormData.FilePart => JsObject = _ => Json.obj()): Result =
    request.body.asMultipartFormData.flatMap(_.file("File")).fold(BadRequest("A multipart part named File is required")) { part =>
      val id = store.create(Json.obj("filename" -> part.filename, "contentType" -> part.contentType.getOrElse[String]("application/octet-stream"),
        "length" -> part.ref.length) ++ extra(part))
      blobs(id) = part.ref
      created(id)
    }

  /** The bytes of a stored document, with its content type. */
  def bytes(doc: Option[JsObject]): Result =
    doc.flatMap(d => blobs.get(id(d)).map(Ok(_).as((d \ "contentType").as[String]))).getOrElse(notFound)
}
