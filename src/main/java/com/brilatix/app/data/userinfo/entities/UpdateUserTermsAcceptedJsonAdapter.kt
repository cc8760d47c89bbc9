/*
 * Converts UpdateUserTermsAccepted to and from a JSON object with one boolean key, terms_accepted.
 * Reading matches names against a prebuilt options table and hands values to Moshi's boolean
 * adapter; writing emits that key and value.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [UpdateUserTermsAccepted].
 */
internal class UpdateUserTermsAcceptedJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUserTermsAccepted>() {

    /**
     * Index 0 in selectName results maps to terms_accepted.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("terms_accepted")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "termsAccepted")

    override fun fromJson(reader: JsonReader): UpdateUserTermsAccepted {
        // Stays null until the key is read, so a missing key differs from false.
        var termsAccepted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> termsAccepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsAccepted",
                    "terms_accepted", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A later duplicate key overwrites the earlier value; if the key never appeared, parsing
        // throws.
        return UpdateUserTermsAccepted(termsAccepted ?: throw Util.missingProperty("termsAccepted",
            "terms_accepted", reader))
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserTermsAccepted?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("terms_accepted")
        booleanAdapter.toJson(writer, value.termsAccepted)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UpdateUserTermsAccepted").append(')')
    }
}
