// Stand-in for Play 2.2's application, global settings and configuration (no registry serves Play 2.2):
// only the members this project calls, over Typesafe Config.
package play.api

import scala.jdk.CollectionConverters._

object Play {
  @volatile var maybeApplication: Option[Application] = None
  def current: Application = maybeApplication.getOrElse(sys.error("There is no started application"))
}

class Application(val configuration: Configuration) {
  def global: GlobalSettings = DefaultGlobal
}

trait GlobalSettings {
  def getControllerInstance[A](controllerClass: Class[A]): A = controllerClass.getDeclaredConstructor().newInstance()
}

object DefaultGlobal extends GlobalSettings

/** The settings of conf/application.conf. */
class Configuration(underlying: com.typesafe.config.Config) {
  def getString(key: String): Option[String] = if (underlying.hasPath(key)) Some(underlying.getString(key)) else None
  def keys: Set[String] = underlying.entrySet.asScala.map(_.getKey).toSet
}
