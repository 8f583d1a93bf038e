/*
 * Supplies the deferred value for one of many lazily initialised properties, where an integer kind
 * chosen at construction selects which builder runs when invoke is called. The captured receiver
 * is cast to whatever type that branch needs, so each kind only works when paired with a receiver
 * of the matching type. Some branches create and return an object, some only run a side effect and
 * return Unit or the callee's result, and one registers a file path in state shared across every
 * data store instance. Nothing here caches the result, so each call to invoke runs its branch
 * again.
 */
package app.datastore

import adapter.DrawableItem
import adapter.DrawableSource
import adapter.ViewHolderFactory
import binding.ImageBinding
import binding.ListBinding
import bridge.MessagingBridge
import browser.WebBrowserController
import camera.CameraScanView
import config.ConfigSource
import descriptors.ClassTypeDescriptor
import descriptors.TypeDescriptor
import field.InputFieldView
import factory.ValueFactory
import flags.DoneFlag
import di.ComponentHolder
import app.model.BaseModelLoader
import log.TagLogger
import model.CombinedValue
import parser.ConfigParser
import reader.ModelReader
import ref.DatabaseRef
import relay.MessagingRelay
import scan.CameraPreview
import scan.CameraScanActivity
import screen.IconTextButtonView
import screen.ProfileViewHolderCreator
import screen.SheetController
import serializers.DescriptorHashing
import serializers.EnumTypeDescriptor
import serializers.EnumTypeSerializer
import sqlite.DatabaseOpenHelper
import sqlite.HelperSpec
import storage.PreferencesStore
import widgets.FlocashSheet
import widget.IconButtonWidget

import android.os.Build
import android.view.ViewParent

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.S_2
import androidx.lifecycle.ViewModelStoreOwner

import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.q_2
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity
import com.lanviren.taxi.design.customviews.ProgressPlaceholder
import com.lanviren.taxi.design.customviews.bottombar.layout.MessageBottomBarLayout
import com.lanviren.taxi.passenger.view.CustomerAboutWalletActivity
import com.lanviren.taxi.passenger.view.PassengerLauncherActivity
import com.lanviren.taxi.passenger.view.PassengerProfileActivity

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Lambda

// kind selects which lazily created value this factory produces
class LazyDependencyFactory(
    private val `$this_lazy`: Any,
    private val kind: Int,
) : Lambda<Any?>(0),
    () -> Any? {
    /**
     * A kind paired with a receiver of the wrong type fails with ClassCastException at the cast.
     * Every kind other than 0 through 27, including negative values, falls through to the final
     * branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // Resolving the file runs the caller's provider, so any exception the provider
                // throws escapes from here before the path is checked or registered.
                val invoke = (`$this_lazy` as app.datastore.DataStoreImpl<*>).fileProvider.invoke()
                val absolutePath: kotlin.String = invoke.absolutePath
                val obj: kotlin.Any = DataStoreImpl.lock
                // The membership check and the add happen under one lock, so two stores opening
                // the same absolute path at the same moment cannot both pass the check.
                synchronized(obj) {
                    val mutableSet: MutableSet<String> = DataStoreImpl.activeFiles
                    if (mutableSet.contains(absolutePath)) {
                        throw kotlin.IllegalStateException(
                            "There are multiple DataStores active for the same file: " +
                                invoke +
                                ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).",
                        )
                    }
                    // The path stays in the shared set after this branch returns, so a second
                    // store on the same file throws until that entry is taken out of the set.
                    mutableSet.add(absolutePath)
                }
                // Returns the File itself rather than the path string, after registration has
                // succeeded.
                invoke
            }

            1 -> {
                ModelReader((`$this_lazy` as BaseModelLoader).context)
            }

            2 -> {
                PassengerLauncherActivity.continueLaunch(`$this_lazy` as PassengerLauncherActivity)
            }

            3 -> {
                val file = (`$this_lazy` as () -> File).invoke()
                val name = file.name
                // For example "settings.preferences_pb" yields "preferences_pb" and passes, while
                // "settings.txt" or a name with no dot at all never matches and throws.
                if (name.substringAfterLast('.', "") == "preferences_pb") {
                    file
                } else {
                    throw IllegalStateException(
                        "File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb",
                    )
                }
            }

            4 -> {
                // Walks up the view tree to the enclosing TextInputLayout
                var parent: ViewParent = (`$this_lazy` as InputFieldView).parent
                // Climbs one parent at a time and stops at the first TextInputLayout ancestor,
                // which makes the cast after the loop succeed.
                while (parent !is TextInputLayout) {
                    parent = parent.parent
                }
                parent as TextInputLayout
            }

            // Halves a dimension resource given in pixels, so a 48px value yields 24.0f.
            5 -> {
                (`$this_lazy` as ProgressPlaceholder).getResources().getDimension(2131165276) /
                    2.0f
            }

            6 -> {
                WebBrowserController((`$this_lazy` as WebBrowserActivity))
            }

            7 -> {
                (`$this_lazy` as MessageBottomBarLayout).findViewById<AppCompatTextView>(2131362378)
            }

            8 -> {
                FlocashSheet((`$this_lazy` as CustomerAboutWalletActivity), 2131361815)
            }

            9 -> {
                // Builds a ViewHolderFactory around the shared creator instance and hands it to a
                // ListBinding for the profile screen.
                val viewHolderCreator = ProfileViewHolderCreator.instance
                val viewHolderFactory = ViewHolderFactory(2131558670, 1, viewHolderCreator)
                ListBinding((`$this_lazy` as PassengerProfileActivity), 2131362602, viewHolderFactory, 1)
            }

            10 -> {
                // Reading iconViewLazy.value forces that other lazy property first, so the icon
                // view is resolved before the widget is built.
                IconButtonWidget((`$this_lazy` as IconTextButtonView).iconViewLazy.value)
            }

            11 -> {
                (`$this_lazy` as SheetController).behavior.setState(4)
            }

            12 -> {
                (`$this_lazy` as CameraPreview).camera?.startPreview()
            }

            13 -> {
                PreferencesStore(
                    (`$this_lazy` as CameraScanActivity).applicationContext,
                )
            }

            // Runs the wrapped Runnable on the calling thread and returns Unit.
            14 -> {
                (`$this_lazy` as Runnable).run()
            }

            15 -> {
                // Tags the logger with the runtime class's simple name, so a subclass logs under
                // its own name.
                val simpleName = (`$this_lazy` as CameraScanView).javaClass.simpleName
                TagLogger(simpleName)
            }

            16 -> {
                S_2.g((`$this_lazy` as ViewModelStoreOwner))
            }

            17 -> {
                (`$this_lazy` as ValueFactory).create()
            }

            // Only flips the flag and returns Unit; invoking it a second time leaves the flag
            // true.
            18 -> {
                (`$this_lazy` as DoneFlag).done = true
                Unit
            }

            19 -> {
                DrawableSource((`$this_lazy` as ImageBinding).drawable)
            }

            20 -> {
                DrawableSource((`$this_lazy` as DrawableItem).drawable)
            }

            21 -> {
                // The no-backup directory is used only when the API level is at least 23, a
                // database name is present and the spec asks for it.
                val sdkInt = Build.VERSION.SDK_INT
                val spec = `$this_lazy` as HelperSpec
                if (sdkInt >= 23 &&
                    spec.name != null &&
                    spec.useNoBackupDirectory
                ) {
                    val context = spec.context
                    DatabaseOpenHelper(
                        spec.context,
                        File(context.noBackupFilesDir, spec.name).absolutePath,
                        DatabaseRef(23),
                        spec.callback,
                        spec.allowDataLossOnRecovery,
                    )
                } else {
                    // Otherwise the bare name, which may be null, goes to the helper unchanged.
                    DatabaseOpenHelper(
                        spec.context,
                        spec.name,
                        DatabaseRef(23),
                        spec.callback,
                        spec.allowDataLossOnRecovery,
                    )
                }.also { it.setWriteAheadLoggingEnabled(spec.writeAheadLoggingEnabled) }
            }

            22 -> {
                // Passes false to the parser as the fallback alongside the value read for that
                // key.
                ConfigParser.parseBoolean(
                    (`$this_lazy` as ConfigSource)
                        .get("android_require_gms_initialization"),
                    false,
                )
            }

            23 -> {
                val descriptor = (`$this_lazy` as ClassTypeDescriptor)
                // Combines the descriptor with its type parameters, so two descriptors that differ
                // only in type parameters can hash differently.
                DescriptorHashing.hashCodeOf(descriptor, descriptor.typeParameters)
            }

            24 -> {
                ComponentHolder(`$this_lazy` as Component)
            }

            25 -> {
                (`$this_lazy` as PreferencesStore).context.getSharedPreferences("stripe_shared_prefs", 0)
            }

            26 -> {
                val serializer = `$this_lazy` as EnumTypeSerializer
                var descriptor = serializer.descriptor as TypeDescriptor?
                if (descriptor == null) {
                    val values = serializer.values as Array<Enum<*>>
                    val enumDescriptor = EnumTypeDescriptor(values.size)
                    descriptor = enumDescriptor
                    // Adds each constant's name in declaration order; an enum with A and B yields
                    // a two-element descriptor holding "A" then "B".
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }

            27 -> {
                MessagingRelay((`$this_lazy` as q_2).c as MessagingBridge)
            }

            else -> {
                // Allocates one null slot per flow, so three flows produce an array of three
                // nulls.
                kotlin.arrayOfNulls<CombinedValue>((`$this_lazy` as Array<Flow<*>>).size)
            }
        }
}
