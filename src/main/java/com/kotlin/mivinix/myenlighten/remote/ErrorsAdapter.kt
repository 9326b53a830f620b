/*
 * Turns an error payload into an ErrorResponse for Gson. It accepts either a JSON object, mapped
 * directly onto ErrorResponse, or a JSON array whose items become the error strings.
 */
package com.kotlin.mivinix.myenlighten.remote

import NorveVel.ErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ErrorsAdapter: JsonDeserializer<ErrorResponse> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ErrorResponse {
        // Null, JSON null or primitive input reaches the last branch and throws
        // JsonParseException.
        return when {
            json?.isJsonObject == true -> Gson().fromJson(json, ErrorResponse::class.java)
            json?.isJsonArray == true -> {
                val errorResponse = ErrorResponse(arrayListOf())
                // Primitives keep their plain value and nested elements keep their JSON text, so
                // ["x", {"a":1}] yields x and {"a":1}.
                errorResponse.errors.addAll(
                    json.asJsonArray?.map { if (it.isJsonPrimitive) it.asString else it.toString() } ?: listOf()
                )
                errorResponse
            }
            else -> throw JsonParseException("Expected Json Object or Primitive, was ${json}.")
        }
    }
}
