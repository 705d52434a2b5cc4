/*
 * Builds a HandlerRef for each Users API action. Each one pairs the controller call with a
 * HandlerDef that records the controller, method name, parameter classes, HTTP verb, route comment
 * and path pattern. The controller instance comes from the running application's global settings,
 * or from DefaultGlobal when no application is running. Arguments go straight to the controller
 * method without any checks here.
 */
import play.core.Router._

import play.api.mvc._

package api.ref {
class ReverseUsers {
    

/**
 * The UUID and name are passed as call arguments, but the path has no placeholders for them.
 * Follow and unfollow differ only in their method name and path.
 */
def follow(followeeUUID:models.UUID, name:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).follow(followeeUUID,name), HandlerDef(this, "api.Users", "follow", Seq(classOf[models.UUID], classOf[String]), "POST", """""", Routes.prefix + """api/users/follow""")
)
                      

def unfollow(followeeUUID:models.UUID, name:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).unfollow(followeeUUID,name), HandlerDef(this, "api.Users", "unfollow", Seq(classOf[models.UUID], classOf[String]), "POST", """""", Routes.prefix + """api/users/unfollow""")
)
                      

/**
 * The pattern $id<[^/]+> matches a single path segment of one or more non-slash characters, so
 * api/users/abc matches but api/users/a/b does not.
 */
def findById(id:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).findById(id), HandlerDef(this, "api.Users", "findById", Seq(classOf[models.UUID]), "GET", """""", Routes.prefix + """api/users/$id<[^/]+>""")
)
                      

def getUser(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).getUser(), HandlerDef(this, "api.Users", "getUser", Seq(), "GET", """""", Routes.prefix + """api/me""")
)
                      

/**
 * Only this route carries a non-empty comment, the USERS API banner, which is kept as the
 * HandlerDef comment.
 */
def list(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).list(), HandlerDef(this, "api.Users", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 USERS API
 ----------------------------------------------------------------------""", Routes.prefix + """api/users""")
)
                      

/**
 * Parameter types are recorded as erased classes, so classOf[List[String]] records only List and
 * the String element type is lost.
 */
def createNewListInUser(email:String, field:String, fieldList:List[String]): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).createNewListInUser(email, field, fieldList), HandlerDef(this, "api.Users", "createNewListInUser", Seq(classOf[String], classOf[String], classOf[List[String]]), "POST", """""", Routes.prefix + """api/users/createNewListInUser""")
)
                      

/**
 * As with findById, the email must fit in one segment, so an email containing a slash cannot match
 * this pattern.
 */
def findByEmail(email:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).findByEmail(email), HandlerDef(this, "api.Users", "findByEmail", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/users/email/$email<[^/]+>""")
)
                      

def updateUserField(email:String, field:String, fieldText:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).updateUserField(email, field, fieldText), HandlerDef(this, "api.Users", "updateUserField", Seq(classOf[String], classOf[String], classOf[String]), "POST", """""", Routes.prefix + """api/users/updateUserField""")
)
                      

/**
 * This route mixes a String email with a models.UUID, and the HandlerDef lists their classes in
 * the same order as the call arguments.
 */
def addUserDatasetView(email:String, dataset:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).addUserDatasetView(email, dataset), HandlerDef(this, "api.Users", "addUserDatasetView", Seq(classOf[String], classOf[models.UUID]), "POST", """""", Routes.prefix + """api/users/addUserDatasetView""")
)
                      
    
}
                          
}
