package app.sdk.session

import app.logging.TaggedLogger
import app.text.decrypt.StringDecrypt

object SessionHolder : TaggedLogger(){

    override var tag = StringDecrypt.decrypt2(byteArrayOf(), 108)

}
