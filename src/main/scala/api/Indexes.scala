package api

import play.api.libs.json._
import play.api.mvc._
import services._

class Indexes extends ApiController {

  def index() = JsonAction { (_, body) =>
    (body \ "extractor").asOpt[String].fold(BadRequest("An extractor is required")) { extractor =>
      created(indexes.create(body + ("entries" -> JsArray(files.all.flatMap(Indexes.entries(_, extractor))))))
    }
  }

  /** The index's entries, nearest to the descriptor first. */
  def features() = JsonAction { (_, body) =>
    (body \ "descriptor").asOpt[Seq[Double]].fold(BadRequest("A descriptor is required")) { query =>
      indexes.get((body \ "id").asOpt[String].getOrElse("")).fold(notFound) { index =>
        Ok(JsArray(items(index, "entries").map { entry =>
          val distance = math.sqrt((entry \ "descriptor").as[Seq[Double]].zipAll(query, 0.0, 0.0).map { case (a, b) => (a - b) * (a - b) }.sum)
          Json.obj("file_id" -> entry("file_id"), "distance" -> distance)
        }.sortBy(_("distance").as[Double])))
      }
    }
  }
}

object Indexes {
  /** A file's entries in an index of the extractor: one for each of its descriptors by that extractor. */
  def entries(file: JsObject, extractor: String): Seq[JsObject] = (file \ "versus").asOpt[Seq[JsObject]].getOrElse(Nil)
    .filter(d => (d \ "extractor_id").asOpt[String].contains(extractor)).map(d => Json.obj("file_id" -> file("id"), "descriptor" -> d("descriptor")))
}
