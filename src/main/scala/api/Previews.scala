package api

import models.UUID
import play.api.mvc._

class Previews extends ApiController {

  def editAnnotation(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def listAnnotations(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def attachAnnotation(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def uploadMetadata(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def getMetadata(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def downloadPreview(preview_id: UUID, datasetid: UUID) = Action(NotImplemented("Not implemented yet"))

  def upload(iipKey: String) = Action(NotImplemented("Not implemented yet"))

  def list() = Action(NotImplemented("Not implemented yet"))

  def removePreview(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def download(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def attachTile(dzi_id: UUID, tile_id: UUID, level: String) = Action(NotImplemented("Not implemented yet"))

  def getTile(dzi_id_dir: String, level: String, filename: String) = Action(NotImplemented("Not implemented yet"))
}
