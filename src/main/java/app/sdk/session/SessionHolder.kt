package app.sdk.session

import app.logging.TaggedLogger
import app.text.decrypt.StringDecrypt

object SessionHolder : TaggedLogger(){

    init { setTag(StringDecrypt.decrypt2(byteArrayOf(), 108)) }

}
