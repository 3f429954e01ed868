/*
 * Turns each received Firebase Cloud Messaging message into a system notification that opens
 * CustomersActivity with a fixed extra. onMessageReceived builds the intent, makes sure the
 * channel exists on Android O and later through setupChannels, and wraps the intent in a
 * PendingIntent keyed by a random id. It then picks an icon with getImage and posts the
 * notification. The title and text come from the message's data payload under the keys "title" and
 * "message".
 */
package com.valbelix.ordermgmt.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valbelix.ordermgmt.R
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity
import java.util.Random

class MyFirebaseMessagingService: FirebaseMessagingService() {

    /**
     * Shared by setupChannels and the builder, so both must use the same id; on Android O and
     * later a notification posted to a channel that was never created is not shown.
     */
    private val adminChannelId = "admin_channel"

    /**
     * Builds and posts one notification per call; a missing "title" or "message" key yields null,
     * which leaves that part of the notification empty.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val mContext: Context = this

        val intent = Intent(mContext, CustomersActivity::class.java)
        // Key and value are fixed strings, so the code on the activity side must read the same
        // key.
        intent.putExtra("PendingOrdersFragment", "pendingOrderFragment")

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Gives an id from 0 to 2999, so each message usually gets a new notification instead of
        // replacing the last one; two equal draws make the later one replace the earlier one and
        // reuse its request code.
        val notificationId = Random().nextInt(3000)

        /*
          Apps targeting SDK 26 or above (Android O) must implement notification channels and add its notifications
          to at least one of them. Therefore, confirm if version is Oreo or higher, then setup notification channel
        */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this on every message is allowed, because creating a channel whose id
            // already exists keeps the settings the user chose for it.
            setupChannels(notificationManager)
        }
        // If CustomersActivity is already in the task, the activities above it are closed instead
        // of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The notification id serves as request code, so each notification gets its own
        // PendingIntent; FLAG_ONE_SHOT lets each fire once. Android 12 and
        // later require choosing MUTABLE or IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(mContext, notificationId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE)


        // The same drawable id serves as the small icon and as the source of the large icon.
        val icon = getImage()

        // Scales the decoded drawable to 200 by 200 pixels without filtering, whatever its
        // original aspect ratio.
        val largeIcon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, icon), 200, 200, false)

        // On Android O and later the channel's sound setting applies instead of this one.
        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(mContext, adminChannelId)
                .setSmallIcon(icon)
                .setLargeIcon(largeIcon)
                .setContentTitle(remoteMessage.data["title"])
                .setContentText(remoteMessage.data["message"])
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setContentIntent(pendingIntent)

        //Set notification color to match your app color template
        notificationBuilder.color = resources.getColor(R.color.row_text_color)
        // The id matches the PendingIntent request code, and setAutoCancel removes the
        // notification when it is tapped.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    // Picks the notification icon for the brand this build is made for
    private fun getImage(): Int{
        // Every condition compares the literal "Royal_Enfield" with a brand name, so the outcome
        // depends only on that literal. With the literal as it stands, the method returns
        // R.drawable.rapb2b.
        return if ("Royal_Enfield" == "BlackBerrys") {
            R.drawable.splash_blackberry
        }else if("Royal_Enfield" == "USPA" || ("Royal_Enfield" == "USPA_Tab")
        ){
            R.drawable.arvind_banner
        }
        else if ("Royal_Enfield" == "USPA_iw"){
            R.drawable.splash_uspolo
        }else if ("Royal_Enfield" == "ArvindAOS"){
            R.drawable.arvind_banner
        }else if ("Royal_Enfield" == "Bmi"){
            R.drawable.fc_logo
        }else if ("Royal_Enfield" == "LifeStyle"){
            R.drawable.logo_lifestyle_big
        }else if ("Royal_Enfield" ==  "Citrus"){
            R.drawable.citrus_login_logo
        }
        else if ("Royal_Enfield" ==  "Twills" || "Royal_Enfield" == "TwillsTab"){
            R.drawable.twills_logo
        }
        else if ("Royal_Enfield" ==  "Stori" || "Royal_Enfield" ==  "StoriTab"){
            R.drawable.logo_house_of_stori
        }
        else if ("Royal_Enfield" ==  "Idc" || "Royal_Enfield" == "Idc_Stage"){
            R.drawable.idc_logo
        }

        else if ("Royal_Enfield" ==  "Amante"){
            R.drawable.amante_logo
        }
        else if ("Royal_Enfield" ==  "Gaj"){
            R.drawable.gaj_logo
        }
        else if ("Royal_Enfield" ==  "PalmTree"){
            R.drawable.palmtree_logo
        }
        else if ("Royal_Enfield" ==  "Safilo"){
            R.drawable.logo_safilo
        }
        else if ("Royal_Enfield" ==  "IndianTerrain" || "Royal_Enfield" ==  "IndianTerrainTab"){
            R.drawable.indt_logo_new
        }
        else if ("Royal_Enfield" ==  "Aakruti"){
            R.drawable.aakuti_logo
        }
        else if ("Royal_Enfield" ==  "Kkcl"){
            R.drawable.kkcl_logo
        }else if ("Royal_Enfield" ==  "Adidas"){
            R.drawable.adidas_logo_2
        }else if ("Royal_Enfield" ==  "Raymond" ||
            "Royal_Enfield" ==  "RaymondTab" ||
            "Royal_Enfield" ==  "RaymondWest"
        ){
            R.drawable.raymond_logo
        }
        else if ("Royal_Enfield" ==  "Turtle" ||
            "Royal_Enfield" ==  "TurtleTab" ||
            "Royal_Enfield" ==  "TurtleRoadShow"){
            R.drawable.turtle_logo
        }
        else if ("Royal_Enfield" ==  "Royal_Enfield"){
            // This is the branch that is taken, because its condition compares the literal with
            // itself.
            R.drawable.rapb2b
        }
        else if ("Royal_Enfield" ==  "Pepe"){
            R.drawable.logo_pepe
        }
        else if ("Royal_Enfield" ==  "Reliance" || "Royal_Enfield" ==  "Reliance_Tab"){
            R.drawable.reliance_logo
        }else if ("Royal_Enfield" == "Welspun"){
            R.drawable.welspun_banner
        }else if ("Royal_Enfield" == "CoolColors_Tab"){
            R.drawable.cool_colors_logo
        }else if ("Royal_Enfield" == "Manyavar"){
            R.drawable.manyavar
        }
        else {
            // Used only when the left-hand literal matches none of the names above.
            R.drawable.ic_3f_logo
        }
    }

    /*
        To support Android O notification channel must be set up first. This is done by creating a notification channel object,
        then passing it into the createNotificationChannel() method. Then push a notification to that channel
    */

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupChannels(notificationManager: NotificationManager?) {
        // The channel name and description are shown to the user in the system notification
        // settings.
        val adminChannelName: CharSequence = "New notification"
        val adminChannelDescription = "Device to devie notification"

        // IMPORTANCE_HIGH lets the channel's notifications make a sound and appear as heads-up
        // alerts.
        val adminChannel: NotificationChannel = NotificationChannel(adminChannelId, adminChannelName, NotificationManager.IMPORTANCE_HIGH)
        adminChannel.description = adminChannelDescription
        adminChannel.enableLights(true)
        adminChannel.lightColor = Color.RED
        adminChannel.enableVibration(true)
        // The safe call skips creation when the manager is null; onMessageReceived always passes
        // the result of a non-null cast.
        notificationManager?.createNotificationChannel(adminChannel)
    }
}
