package app.settings.intents

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.dialog2.CancelDialog
import app.text.decrypt.StringDecrypt
import com.string.codec.StringDecoder

internal open class SettingsIntentLauncher : AvailabilityChecker
{
	override fun isNetworkAvailable(context: Context): Boolean
	{
		var ret = true
		try
		{
			val intent = Intent(StringDecoder.decodeBytes(byteArrayOf(), 198))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		} catch (ex: Exception)
		{
			ex.printStackTrace()
			CancelDialog.showDialog(context)
			ret = false
		}

		return ret
	}

	override fun isLocationEnabled(context: Context): Boolean
	{
		var ret = true
		try
		{
			val intent = Intent()
			intent.setComponent(ComponentName(StringDecrypt.decrypt2(byteArrayOf(), 125), StringDecoder.decodeBytes(byteArrayOf(), 69)))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		} catch (ex: Exception)
		{
			ex.printStackTrace()
			CancelDialog.showDialog(context)
			ret = false
		}

		return ret
	}

	override fun isBluetoothReady(context: Context): Boolean
	{
		var ret = true
		try
		{
			val intent = Intent(StringDecoder.decodeBytes(byteArrayOf(), 81))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		} catch (ex: Exception)
		{
			ex.printStackTrace()
			CancelDialog.showDialog(context)
			ret = false
		}

		return ret
	}

	override fun isPermissionGranted(context: Context): Boolean
	{
		var ret = true
		try
		{
			val intent = Intent(StringDecrypt.decrypt2(byteArrayOf(), 25), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
			context.startActivity(intent)
		} catch (ex: Exception)
		{
			ex.printStackTrace()
			CancelDialog.showDialog(context)
			ret = false
		}

		return ret
	}

	override fun isCameraSupported(context: Context): Boolean
	{
		CancelDialog.showDialog(context)
		return false
	}


	override fun isSensorAvailable(context: Context): Boolean
	{
		var ret = true
		try
		{
			val intent = Intent()

			if (Build.VERSION.SDK_INT > 28)
				intent.setAction(StringDecrypt.decrypt2(byteArrayOf(), 38))
			else
			{
				intent.setAction(StringDecrypt.decrypt2(byteArrayOf(), 204))
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		} catch (ex: Exception)
		{
			ex.printStackTrace()
			CancelDialog.showDialog(context)
			ret = false
		}

		return ret
	}

	override fun isServiceInstalled(context: Context): Boolean
	{
		var ret = true
		try
		{
			val intent = Intent(StringDecoder.decodeBytes(byteArrayOf(), 148))
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
			context.startActivity(intent)
		} catch (ex: Exception)
		{
			ex.printStackTrace()
			CancelDialog.showDialog(context)
			ret = false
		}

		return ret
	}
}
