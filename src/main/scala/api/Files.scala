package api

import models.UUID
import play.api.mvc._

class Files extends ApiController {

  def updateMetadata(id: UUID, extractor_id: String) = Action(NotImplemented("Not implemented yet"))

  def getRDFUserMetadata(id: UUID, mappingNum: String) = Action(NotImplemented("Not implemented yet"))

  def getPreviews(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def attachTexture(three_d_file_id: UUID, texture_id: UUID) = Action(NotImplemented("Not implemented yet"))

  def updateLicense(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def follow(id: UUID, name: String) = Action(NotImplemented("Not implemented yet"))

  def searchFilesUserMetadata() = Action(NotImplemented("Not implemented yet"))

  def uploadToDataset(id: UUID, showPreviews: String, originalZipFile: String, flags: String) = Action(NotImplemented("Not implemented yet"))

  def attachThumbnail(file_id: UUID, thumbnail_id: UUID) = Action(NotImplemented("Not implemented yet"))

  def dumpFilesMetadata() = Action(NotImplemented("Not implemented yet"))

  def unfollow(id: UUID, name: String) = Action(NotImplemented("Not implemented yet"))

  def addVersusMetadata(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def sendJob(fileId: UUID, fileType: String) = Action(NotImplemented("Not implemented yet"))

  def reindex(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def isBeingProcessed(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def removeFile(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def getVersusMetadataJSON(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def removeTags(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def addMetadata(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def attachPreview(id: UUID, p_id: UUID) = Action(NotImplemented("Not implemented yet"))

  def removeAllTags(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def getTexture(three_d_file_id: UUID, filename: String) = Action(NotImplemented("Not implemented yet"))

  def downloadByDatasetAndFilename(dataset_id: UUID, filename: String, preview_id: UUID) = Action(NotImplemented("Not implemented yet"))

  def get(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def setNotesHTML(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def attachQueryThumbnail(file_id: UUID, thumbnail_id: UUID) = Action(NotImplemented("Not implemented yet"))

  def getRDFURLsForFile(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def addTags(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def searchFilesGeneralMetadata() = Action(NotImplemented("Not implemented yet"))

  def addUserMetadata(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def getTags(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def upload(showPreviews: String, originalZipFile: String, flags: String) = Action(NotImplemented("Not implemented yet"))

  def comment(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def list() = Action(NotImplemented("Not implemented yet"))

  def filePreviewsList(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def attachGeometry(three_d_file_id: UUID, geometry_id: UUID) = Action(NotImplemented("Not implemented yet"))

  def uploadIntermediate(idAndFlags: String) = Action(NotImplemented("Not implemented yet"))

  def download(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def getXMLMetadataJSON(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def downloadquery(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def extract(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def getTechnicalMetadataJSON(id: UUID) = Action(NotImplemented("Not implemented yet"))

  def getUserMetadataJSON(id: UUID) = Action(NotImplemented("Not implemented yet"))
}
