// Stand-in for Play 2.2's play.core.Router (no registry serves Play 2.2): only the members this project calls.
package play.core

import play.api.mvc.{AnyContent, Handler, Request}

object Router {

  /** Describes one route: the generated class, controller, action, parameter types, verb, comment and path pattern. */
  case class HandlerDef(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]], verb: String, comments: String, path: String)

  /** A router: its path prefix, and the handler for each request it matches. */
  trait Routes {
    def prefix: String
    def routes: PartialFunction[Request[AnyContent], Handler]
  }
}
