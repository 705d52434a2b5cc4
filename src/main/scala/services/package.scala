import play.api.libs.json.{JsObject, Json}
import scala.collection.concurrent.TrieMap
import scala.collection.mutable

/** The service's state, in memory: a store of JSON documents for each kind of object, and the blobs. */
package object services {

  /** JSON documents by their "id", in the order they were first saved. */
  class Store {
    private val docs = mutable.LinkedHashMap[String, JsObject]()

    def all: List[JsObject] = synchronized(docs.values.toList)
    def get(id: String): Option[JsObject] = synchronized(docs.get(id))
    def save(doc: JsObject): JsObject = synchronized { docs((doc \ "id").as[String]) = doc; doc }
    /** Saves the document under a new id, and answers that id. */
    def create(doc: JsObject): String = { val id = models.UUID.generate().stringify; save(Json.obj("id" -> id) ++ (doc - "id")); id }
    def update(id: String)(change: JsObject => JsObject): Option[JsObject] = synchronized(docs.get(id).map(doc => save(change(doc))))
    def remove(id: String): Boolean = synchronized(docs.remove(id).isDefined)
    def removeWhere(p: JsObject => Boolean): Unit = synchronized(docs.filterInPlace((_, doc) => !p(doc)))
  }

  val users, files, comments, previews, thumbnails, geometries, jobs, indexes, sensors = new Store
  val geoSensors, streams, datapoints, cache = new Store
  /** The bytes of uploaded files, previews, thumbnails and geometries, by the id of their document. */
  val blobs = TrieMap[String, Array[Byte]]()
}
