package app.places

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** Gives the region codes the phone-number library supports (RegionHolder's supportedRegions). */
class RegionSetInitializer : () -> Set<String> {
    override fun invoke(): Set<String> = PhoneNumberUtil.getInstance().supportedRegions

    companion object {
        @JvmField
        val instance = RegionSetInitializer()
    }
}
