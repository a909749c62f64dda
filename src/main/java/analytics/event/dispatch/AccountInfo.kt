package analytics.event.dispatch

import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder
import org.json.JSONObject

class AccountInfo : JsonBean() {
  var title: String? = null
  var active = false
  var summary: String? = null
  var description: String? = null
  var category: String? = null
  var author: String? = null
  var location: String? = null
  var createdAt: String? = null
  var ownerName: String? = null
  var cacheTtl: String? = null
  var phone: String? = null
  var address: String? = null
  var verified: Boolean = false
  var status: String? = null
  var imageQuality: String? = null
  var name: String = ""
  var tier: String = ""
  var notes: String = ""
  var extra: String = ""

  override fun populate(json: JSONObject) {
  }

  override fun toJson(): JSONObject {
    return JSONObject().apply {
      put(StringDecoder.enc(byteArrayOf(), 218), name)
      put(StringDecrypt.decrypt2(byteArrayOf(), 179), category)
      put(StringDecoder.enc(byteArrayOf(), 54), description)
      put(StringDecoder.enc(byteArrayOf(), 105), status)
      put(StringDecrypt.decrypt2(byteArrayOf(), 232), tier)
      put(StringDecrypt.decrypt2(byteArrayOf(), 201), author)
      put(StringDecoder.enc(byteArrayOf(), 53), ownerName)
      put(StringDecrypt.decrypt2(byteArrayOf(), 130), address)
      put(StringDecoder.enc(byteArrayOf(), 97), createdAt)
      put(StringDecoder.enc(byteArrayOf(), 19), title)
      put(StringDecoder.enc(byteArrayOf(), 229), location)
      put(StringDecoder.enc(byteArrayOf(), 7), cacheTtl)
      put(StringDecoder.enc(byteArrayOf(), 125), phone)
      put(StringDecoder.enc(byteArrayOf(), 7), imageQuality)
      put(StringDecoder.enc(byteArrayOf(), 29), summary)
      put(StringDecoder.enc(byteArrayOf(), 0), active)
      put(StringDecoder.enc(byteArrayOf(), 228), verified)
      put(StringDecrypt.decrypt2(byteArrayOf(), 19), notes)
      put(StringDecrypt.decrypt2(byteArrayOf(), 154), extra)
    }
  }

  override fun toString(): String = 
    TextBuilderUtil.newBuilder(StringDecrypt.decrypt2(byteArrayOf(), 74)).append(name).
    append(StringDecrypt.decrypt2(byteArrayOf(), 102)).append(category).
    append(StringDecrypt.decrypt2(byteArrayOf(), 85)).append(description).
    append(StringDecoder.enc(byteArrayOf(), 157)).append(status).
    append(StringDecrypt.decrypt2(byteArrayOf(), 253)).append(tier).
    append(StringDecrypt.decrypt2(byteArrayOf(), 158)).append(ownerName).
    append(StringDecrypt.decrypt2(byteArrayOf(), 200)).append(active).
    append(StringDecrypt.decrypt2(byteArrayOf(), 204)).append(verified).
    append(StringDecrypt.decrypt2(byteArrayOf(), 45)).append(notes).
    append(StringDecoder.enc(byteArrayOf(), 30)).append(extra).
    append(StringDecrypt.decrypt2(byteArrayOf(), 145)).append(author).
    append(StringDecrypt.decrypt2(byteArrayOf(), 186)).append(address).
    append(StringDecrypt.decrypt2(byteArrayOf(), 253)).append(createdAt).
    append(StringDecrypt.decrypt2(byteArrayOf(), 160)).append(title).
    append(StringDecrypt.decrypt2(byteArrayOf(), 99)).append(location).
    append(StringDecrypt.decrypt2(byteArrayOf(), 110)).append(cacheTtl).
    append(StringDecrypt.decrypt2(byteArrayOf(), 206)).append(phone).
    append(StringDecrypt.decrypt2(byteArrayOf(), 226)).append(imageQuality).
    append(StringDecoder.enc(byteArrayOf(), 81)).append(summary).
    append(')').toString()
}
