package api

import models.UUID
import play.api.mvc._

object Geostreams extends ApiController {

  def getStream(id: String) = Action(NotImplemented("Not implemented yet"))

  def binDatapoints(time: String, depth: Double, raw: Boolean, since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String], sensor_id: Option[String], sources: List[String], attributes: List[String]) = Action(NotImplemented("Not implemented yet"))

  def updateStatisticsStreamSensor() = Action(NotImplemented("Not implemented yet"))

  def cacheListAction() = Action(NotImplemented("Not implemented yet"))

  def searchSensors(geocode: Option[String], sensor_name: Option[String]) = Action(NotImplemented("Not implemented yet"))

  def getSensorStreams(id: String) = Action(NotImplemented("Not implemented yet"))

  def getSensorStatistics(id: String) = Action(NotImplemented("Not implemented yet"))

  def createStream() = Action(NotImplemented("Not implemented yet"))

  def cacheFetchAction(id: String) = Action(NotImplemented("Not implemented yet"))

  def cacheInvalidateAction() = Action(NotImplemented("Not implemented yet"))

  def searchDatapoints(operator: String, since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String], sensor_id: Option[String], sources: List[String], attributes: List[String], format: String, semi: Option[String]) = Action(NotImplemented("Not implemented yet"))

  def counts() = Action(NotImplemented("Not implemented yet"))

  def patchStreamMetadata(id: String) = Action(NotImplemented("Not implemented yet"))

  def createSensor() = Action(NotImplemented("Not implemented yet"))

  def updateStatisticsSensor(id: String) = Action(NotImplemented("Not implemented yet"))

  def deleteAll() = Action(NotImplemented("Not implemented yet"))

  def searchStreams(geocode: Option[String], stream_name: Option[String]) = Action(NotImplemented("Not implemented yet"))

  def getSensor(id: String) = Action(NotImplemented("Not implemented yet"))

  def deleteSensor(id: String) = Action(NotImplemented("Not implemented yet"))

  def deleteStream(id: String) = Action(NotImplemented("Not implemented yet"))

  def updateSensorMetadata(id: String) = Action(NotImplemented("Not implemented yet"))

  def addDatapoint() = Action(NotImplemented("Not implemented yet"))

  def updateStatisticsStream(id: String) = Action(NotImplemented("Not implemented yet"))

  def getDatapoint(id: String) = Action(NotImplemented("Not implemented yet"))
}
