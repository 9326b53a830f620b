package NorveVel

/**
 * Error list of a server answer; ErrorsAdapter fills it from a JSON object ("errors") or array.
 */
class ErrorResponse(var errors: ArrayList<String>)
