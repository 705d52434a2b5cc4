package models

/** The id of a stored document. */
case class UUID(stringify: String) {
  override def toString: String = stringify
}

object UUID {
  def generate(): UUID = UUID(java.util.UUID.randomUUID().toString)
}
