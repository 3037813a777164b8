/*
 * Routes callbacks from many interfaces through one class. It picks the behaviour by the integer
 * kind and casts the single target field to whatever that kind expects, so a mismatched kind and
 * target fails with a ClassCastException. The roles cover player events for four screens,
 * conversion view-model callbacks, DataStore and Flow delegation, a Task-to-coroutine bridge, byte
 * reading from an InputStream, and Glide stream encoding and loader factories. They also include
 * EBML element handlers that share state only through a MatroidFile target: getCacheBytes resets
 * or creates per-element state, such as a fresh currentTrack for id 174, which getBatchJobId and
 * binaryElement then fill in. blockState carries sample-block parsing from one binaryElement call
 * to the next.
 */
package app.converter.ui

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.s1_2
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import ui.base.BaseBindingFragment
import ui.base.LiveDataUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.daltano.mp3videoconverter.videotomp3converter.ui.custom.CrystalSeekbar
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudioSavedFragment
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.CutAudioFragment
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.PlayVideoFragment
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.PreviewVideoFragment
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.MultipleVideoConversionViewModel
import androidx.media3.common.ColorInfo
import androidx.media3.common.PlaybackException
import compat.ContentHolder
import compat.Coordinator
import compat.Settings
import compat.Store
import compat.StoreAccessor
import compat.TaskRunner
import app.conversion.MediaInfoBuilder
import app.conversion.PlaybackCallback
import app.convert.ConversionListener
import app.convert.ConversionState
import app.ui.binding.PlayerControlsBaseBinding as AudioSavedBinding
import app.ui.binding.CutAudioBaseBinding as CutAudioBinding
import app.ui.binding.SingleConversionBindingBase as PlayVideoBinding
import app.ui.binding.PlayerBindingBase as PreviewVideoBinding
import androidx.datastore.core.CorruptionException
import datastore.CorruptionHandler
import androidx.datastore.core.DataStore
import app.dialogs.MessageDialog
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import androidx.media3.exoplayer.ExoPlayer as PlayerImpl
import androidx.media3.extractor.TrackOutput.CryptoData
import androidx.media3.extractor.ExtractorInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import flow.StateFlow
import flowinternal.SafeCollector
import androidx.media3.common.util.LongArray as LongList
import helpers.EditTextHelper
import helpers.ProviderPair
import imageheader.EndOfFileException
import imageheader.Reader
import inputcontent.PlatformContentInfo
import kotlinx.coroutines.CancellableContinuation
import loader.LoaderOptions
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory as GlideLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import loader.OptionsModelLoader
import mkv.MatroidFile
import mkv.Track
import net.NoOpHandler
import net.Route
import javax.inject.Provider as InjectProvider
import androidx.media3.extractor.SeekMap.Unseekable as UnseekableSeekMap
import tasks.TaskListener
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import androidx.media3.common.util.Assertions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.UUID
import com.bumptech.glide.load.model.GlideUrl
import kotlin.coroutines.coroutineContext

/**
 * The star-projected and Any-typed aliases let the casts and the supertype list below go without
 * type arguments.
 */
private typealias BaseFragment = BaseBindingFragment<*>
private typealias Provider = InjectProvider<*>
private typealias ModelLoaderFactory = GlideLoaderFactory<Any, Any>
private typealias LruModelCache = ModelCache<Any, Any>

// One class serving many roles; `kind` selects the role and `target` holds the object it works on.
class MediaDispatcher(
    @JvmField var target: Any?,
    val kind: Int
) : PlaybackCallback, ConversionListener, StateFlow<Any?>, Flow<Any?>, TaskListener, OnCompleteListener<Any?>,
    ModelLoaderFactory, Encoder<InputStream>, CorruptionHandler<Any?>, Reader, DataStore<Any?> {

    // Kind 15: target becomes an EditTextHelper built from the context.
    constructor(context: Context) : this(EditTextHelper(context), 15)

    // Kinds 19, 20, 22, 23 and 27 get a ready-made target; any other kind leaves target null until
    // something assigns the public field.
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            // This LoaderOptions is what build() passes to OptionsModelLoader for kind 19.
            19 -> target = LoaderOptions(7)
            // 500L is the size given to the model cache that a kind-23 dispatcher later lends to
            // CachedModelLoader.
            20 -> target = LruModelCache(500L)
            22 -> target = NoOpHandler.INSTANCE
            // Kind 23 nests a kind-20 dispatcher, and build() hands that inner dispatcher's cache
            // to CachedModelLoader.
            23 -> target = MediaDispatcher(20)
            // Kind 27 holds the set that unregister() removes routes from.
            27 -> target = LinkedHashSet<Any?>()
            else -> {}
        }
    }

    // Kind 25 keeps the lambda so that handleCorruption can call it with the exception and return
    // its result as the replacement data.
    constructor(produceNewData: (CorruptionException) -> Any?) : this(produceNewData, 25)

    constructor(editText: EditText) : this(null, 29) {
        android.support.v4.media.session.b_2.n(editText, "editText cannot be null")
        // Kind 29: target becomes an EditTextHelper wrapping the given view.
        target = EditTextHelper(editText)
    }

    // Kind 13 picks the holder by API level: PlatformContentInfo from API 25 upward and
    // ContentHolder below it, both built from the same content uri, description and link uri.
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) : this(null, 13) {
        target = if (Build.VERSION.SDK_INT >= 25) {
            PlatformContentInfo(contentUri, description, linkUri)
        } else {
            ContentHolder(contentUri, 4, description, linkUri)
        }
    }

    // Kind 24 stores the UUID as target.
    constructor(uuid: UUID, type: Int, data: ByteArray?) : this(uuid, 24)

    private fun skipFlagChange(enabled: Boolean) {
    }

    private fun skipSelectionChange(selected: Boolean) {
    }

    private fun skipReady() {
    }

    private fun skipError(error: PlaybackException) {
    }

    private fun skipCompletion() {
    }

    private fun skipRelease() {
    }

    // Dispatches a player error by kind. Kind 0 clears the AudioSavedFragment's isFirstLoad flag,
    // kind 1 ignores the error, kind 2 handles it for a PlayVideoFragment, and every other kind
    // treats target as a PreviewVideoFragment.
    override fun onError(error: PlaybackException) {
        when (kind) {
            0 -> {
                val audioSavedFragment = target as AudioSavedFragment
                if (audioSavedFragment.isFirstLoad) {
                    audioSavedFragment.isFirstLoad = false
                }
            }
            1 -> {}
            2 -> {
                val playVideoFragment = target as PlayVideoFragment
                // After the fragment manager has saved its state, both the retry and the dialog
                // are skipped, but the error is still recorded below.
                if (!playVideoFragment.parentFragmentManager.isStateSaved) {
                    // Error code 2006 takes the retry path instead of showing the dialog.
                    if (error.errorCode == 2006) {
                        playVideoFragment.retry()
                    } else {
                        // The dialog is built from two string resources and gets PlayVideoListener
                        // as its listener; setting isCancelable to false keeps it open until that
                        // listener's buttons are used.
                        MessageDialog.newInstance(
                            playVideoFragment.getString(2132017373),
                            playVideoFragment.getString(2132017516),
                            false,
                            PlayVideoListener(playVideoFragment)
                        ).apply {
                            isCancelable = false
                            showWithTag(playVideoFragment.parentFragmentManager)
                        }
                    }
                }
                // Runs whether or not a dialog was shown; startTime resolves to the fragment's
                // mediaStoreId.
                playVideoFragment.viewModel.startConversion(error.errorCode, playVideoFragment.startTime)
            }
            else -> {
                // Follows the same flow as kind 2, but the dialog listener is a kind-2
                // DispatchingCallback that wraps the preview fragment.
                val previewVideoFragment = target as PreviewVideoFragment
                if (!previewVideoFragment.parentFragmentManager.isStateSaved) {
                    if (error.errorCode == 2006) {
                        previewVideoFragment.retry()
                    } else {
                        MessageDialog.newInstance(
                            previewVideoFragment.getString(2132017373),
                            previewVideoFragment.getString(2132017516),
                            false,
                            DispatchingCallback(previewVideoFragment, 2)
                        ).apply {
                            isCancelable = false
                            showWithTag(previewVideoFragment.parentFragmentManager)
                        }
                    }
                }
                // duration resolves to the preview fragment's mediaStoreId, not to a length of
                // time.
                previewVideoFragment.viewModel.startConversion(error.errorCode, previewVideoFragment.duration)
            }
        }
    }

    // Mirrors the loading flag onto the rotate button's selected state for the two video screens;
    // kinds 0 and 1 do nothing.
    override fun setLoading(loading: Boolean) {
        when (kind) {
            0, 1 -> {}
            2 -> ((target as PlayVideoFragment).binding as PlayVideoBinding).rotateButton.isSelected = loading
            else -> ((target as PreviewVideoFragment).binding as PreviewVideoBinding).rotateButton.isSelected = loading
        }
    }

    // Kind 9 forwards to the wrapped StateFlow. Every other kind treats target as a suspend block
    // and runs it against a SafeCollector bound to the current coroutine context.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            9 -> (target as StateFlow<Any?>).collect(collector)
            else -> {
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (target as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
                } finally {
                    // Placed in finally so that the collector's intercepted continuation is
                    // released even when the block throws or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }

    override fun handleCorruption(exception: CorruptionException): Any? {
        // target must be the lambda from the kind-25 constructor, and anything it throws
        // propagates to the caller of handleCorruption.
        return (target as (CorruptionException) -> Any?).invoke(exception)
    }

    // Turns the started item into a media item, has the repository build a request from it, and
    // submits that request to the view model with a kind-1 SwitchCallback.
    override fun onItemStarted(model: MediaInfoBuilder) {
        val item = model.toMediaItem()
        val viewModel = target as MultipleVideoConversionViewModel
        viewModel.submit(viewModel.repository.buildRequest(item), SwitchCallback(1))
    }

    // Forwards to the wrapped DataStore, wrapping the transform in the store's own suspend lambda;
    // atomicity and ordering come from that store.
    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        return (target as DataStore<Any?>).updateData { transform(it) }
    }

    // Exposes the wrapped store's data flow unchanged.
    override val data: Flow<Any?>
        get() = (target as DataStore<Any?>).data

    // Reads big-endian. Kotlin evaluates the left operand first, so the first byte read becomes
    // the high byte: 0x12 then 0x34 gives 0x1234 = 4660.
    override fun getUInt16(): Int {
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    override fun getUInt8(): Short {
        // read() yields 0..255 or -1, and -1 is turned into EndOfFileException, so callers never
        // receive a negative byte.
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    // Reads the current value of the wrapped StateFlow.
    override val value: Any?
        get() = (target as StateFlow<Any?>).value

    // Handles a binary element of contentSize bytes from input and writes the results into the
    // target MatroidFile. Ids 161 and 163 carry sample blocks, the listed ids store track or seek
    // data, and any other id throws.
    fun binaryElement(id: Int, contentSize: Int, input: ExtractorInput) {
        val matroidFile = target as MatroidFile
        val tracks: SparseArray<*> = matroidFile.tracks
        // Counts the block header bytes after the track number: two timecode bytes, one flags byte
        // and one lace-count byte. The count grows as lace sizes are read.
        var headerSize = 4
        when (id) {
            161, 163 -> {
                val headerScratch = matroidFile.headerScratch
                // blockState 0 means the track number is not read yet, 1 means the three-byte
                // header is pending, and 2 means samples are being written. A call that finds
                // state 1 or 2 skips the finished steps.
                if (matroidFile.blockState == 0) {
                    val varintReader = matroidFile.varintReader
                    // Reads a varint of up to 8 bytes and keeps its length, because every size
                    // below subtracts that length from contentSize.
                    matroidFile.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                    matroidFile.blockTrackNumberLength = varintReader.lastLength
                    // blockDurationUs is reset for each block; getBatchJobId sets it again when id
                    // 155 arrives.
                    matroidFile.blockDurationUs = -9223372036854775807L
                    matroidFile.blockState = 1
                    headerScratch.reset(0)
                }
                // A block whose track number has no Track entry is skipped whole, and blockState
                // returns to 0.
                val track = tracks.get(matroidFile.blockTrackNumber) as Track?
                if (track == null) {
                    // The track number has already been consumed, so only the remaining bytes are
                    // skipped.
                    input.skipFully(contentSize - matroidFile.blockTrackNumberLength)
                    matroidFile.blockState = 0
                    return
                }
                // checkNotNull throws IllegalStateException here when the track has no output.
                checkNotNull(track.output)
                if (matroidFile.blockState == 1) {
                    // Reads the two timecode bytes and the flags byte into headerScratch; bits 1
                    // and 2 of the flags byte hold the lacing mode.
                    matroidFile.readScratch(input, 3)
                    // Lacing mode: 0 none, 1 Xiph, 2 fixed size, 3 EBML.
                    val lacing = (headerScratch.data[2].toInt() and 6) shr 1
                    // With no lacing, one sample fills everything after the track number and the
                    // three header bytes: contentSize 500 with a one-byte track number gives a
                    // 496-byte sample.
                    if (lacing == 0) {
                        matroidFile.blockSampleCount = 1
                        val current = matroidFile.blockSampleSizes
                        val sizes = when {
                            current == null -> IntArray(1)
                            // An existing array is replaced only if it has length 0; any longer
                            // array is reused.
                            current.size < 1 -> IntArray(Math.max(current.size * 2, 1))
                            else -> current
                        }
                        matroidFile.blockSampleSizes = sizes
                        sizes[0] = contentSize - matroidFile.blockTrackNumberLength - 3
                    } else {
                        matroidFile.readScratch(input, 4)
                        // The stored lace count is one less than the number of samples, so a byte
                        // of 0 means one sample and 255 means 256.
                        val sampleCount = (headerScratch.data[3].toInt() and 0xff) + 1
                        matroidFile.blockSampleCount = sampleCount
                        val current = matroidFile.blockSampleSizes
                        val sizes = when {
                            current == null -> IntArray(sampleCount)
                            // The sizes array is reused across blocks and grows only when it is
                            // too short, at least doubling: a 4-entry array needing 9 becomes 9
                            // entries, and one needing 6 becomes 8.
                            current.size < sampleCount -> IntArray(Math.max(current.size * 2, sampleCount))
                            else -> current
                        }
                        matroidFile.blockSampleSizes = sizes
                        if (lacing != 2) {
                            if (lacing == 1) {
                                // Xiph lacing stores each size except the last as a run of bytes
                                // that are summed until one is below 255, so 255, 255, 10 gives
                                // 520.
                                var sampleIndex = 0
                                var totalSize = 0
                                while (sampleIndex < matroidFile.blockSampleCount - 1) {
                                    matroidFile.blockSampleSizes[sampleIndex] = 0
                                    var byteValue: Int
                                    do {
                                        // headerSize grows one byte at a time and readScratch
                                        // fills up to that length, so each lace byte lands at
                                        // index headerSize - 1.
                                        headerSize++
                                        matroidFile.readScratch(input, headerSize)
                                        byteValue = headerScratch.data[headerSize - 1].toInt() and 0xff
                                        matroidFile.blockSampleSizes[sampleIndex] += byteValue
                                    } while (byteValue == 255)
                                    totalSize += matroidFile.blockSampleSizes[sampleIndex]
                                    sampleIndex++
                                }
                                // The last sample takes what is left: contentSize minus the track
                                // number length, the header bytes and the listed sizes. With
                                // contentSize 1000, a one-byte number, headerSize 7 and sizes 300
                                // + 200, it gets 492.
                                matroidFile.blockSampleSizes[matroidFile.blockSampleCount - 1] =
                                    contentSize - matroidFile.blockTrackNumberLength - headerSize - totalSize
                            } else {
                                if (lacing != 3) {
                                    throw ParserException.createMalformed(null, "Unexpected lacing value: $lacing")
                                }
                                // EBML lacing stores the first size as an unsigned varint and each
                                // later size as a signed difference from the previous one.
                                var sampleIndex = 0
                                var totalSize = 0
                                while (sampleIndex < matroidFile.blockSampleCount - 1) {
                                    matroidFile.blockSampleSizes[sampleIndex] = 0
                                    // readPosition starts one past the varint's first byte, and
                                    // the loop below extends it over the varint's extra bytes.
                                    var readPosition = headerSize + 1
                                    matroidFile.readScratch(input, readPosition)
                                    // A first byte of zero has no marker bit, so the varint length
                                    // cannot be found.
                                    if (headerScratch.data[headerSize].toInt() == 0) {
                                        throw ParserException.createMalformed(null, "No valid varint length mask found")
                                    }
                                    var readValue = 0L
                                    // The position i of the highest set bit gives the length, with
                                    // i extra bytes following. A first byte of 0x41 has that bit
                                    // at i = 1, so one more byte is read.
                                    for (i in 0 until 8) {
                                        val lengthMask = 1 shl (7 - i)
                                        if ((headerScratch.data[headerSize].toInt() and lengthMask) != 0) {
                                            val end = readPosition + i
                                            matroidFile.readScratch(input, end)
                                            // The marker bit is cleared from the first byte and
                                            // the remaining bytes are appended big-endian, so 0x41
                                            // 0x20 gives 0x120 = 288.
                                            readValue = ((headerScratch.data[headerSize].toInt() and 0xff) and lengthMask.inv()).toLong()
                                            while (readPosition < end) {
                                                readValue = (readValue shl 8) or (headerScratch.data[readPosition].toLong() and 0xff)
                                                readPosition++
                                            }
                                            // Sizes after the first are signed differences to the previous one.
                                            if (sampleIndex > 0) {
                                                // Subtracting 2^(7i+6) - 1 centres the range on
                                                // zero. A one-byte 0xBF reads as 63, and minus 63
                                                // gives 0, meaning the same size as the previous
                                                // sample.
                                                readValue -= (1L shl (i * 7 + 6)) - 1L
                                            }
                                            break
                                        }
                                    }
                                    // headerSize now covers every header byte read so far, which
                                    // the last-sample calculation subtracts.
                                    headerSize = readPosition
                                    // Values outside the Int range are rejected before toInt()
                                    // could wrap them.
                                    if (readValue < -2147483648L || readValue > 2147483647L) {
                                        throw ParserException.createMalformed(null, "EBML lacing sample size out of range.")
                                    }
                                    var size = readValue.toInt()
                                    val sampleSizes = matroidFile.blockSampleSizes
                                    // Later sizes add the previous absolute size, so a difference
                                    // of -20 after a 300-byte sample gives 280.
                                    if (sampleIndex != 0) {
                                        size += sampleSizes[sampleIndex - 1]
                                    }
                                    sampleSizes[sampleIndex] = size
                                    totalSize += size
                                    sampleIndex++
                                }
                                matroidFile.blockSampleSizes[matroidFile.blockSampleCount - 1] =
                                    contentSize - matroidFile.blockTrackNumberLength - headerSize - totalSize
                            }
                        } else {
                            // Fixed lacing splits everything after the track number and the four
                            // header bytes evenly. 1001 bytes with a one-byte number and 4 samples
                            // gives 996 / 4 = 249 each, and integer division drops any remainder.
                            val sampleSize = contentSize - matroidFile.blockTrackNumberLength - 4
                            val count = matroidFile.blockSampleCount
                            Arrays.fill(sizes, 0, count, sampleSize / count)
                        }
                    }
                    val header = headerScratch.data
                    // header[0] is a signed Byte, so the timecode is a signed 16-bit offset: bytes
                    // 0xFF 0xFE give -256 or 254 = -2.
                    val high = header[0].toInt() shl 8
                    val timecode = (header[1].toInt() and 0xff) or high
                    val clusterTimecodeUs = matroidFile.clusterTimecodeUs
                    // The block time is the cluster time plus the scaled relative timecode, so a
                    // negative offset places a block before its cluster's time.
                    matroidFile.blockTimeUs = matroidFile.scaleTimecodeToUs(timecode.toLong()) + clusterTimecodeUs
                    // blockFlags becomes 1 when the track type is 2, or when the id is 163 and the
                    // top bit of the flags byte is set; otherwise it is 0.
                    matroidFile.blockFlags =
                        if (track.type != 2 && (id != 163 || (headerScratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                    // Moving to state 2 and resetting the sample index marks the header as done,
                    // so a later call goes straight to writing samples.
                    matroidFile.blockState = 2
                    matroidFile.blockSampleIndex = 0
                }
                // For id 163, each sample is written and committed right away, and the block then
                // ends with blockState 0.
                if (id == 163) {
                    while (matroidFile.blockSampleIndex < matroidFile.blockSampleCount) {
                        val written = matroidFile.writeSampleData(
                            input, track, matroidFile.blockSampleSizes[matroidFile.blockSampleIndex], false
                        )
                        val blockTimeUs = matroidFile.blockTimeUs
                        // Each sample's time is blockTimeUs plus index × defaultSampleDurationNs /
                        // 1000. With a 20,000,000 ns duration, the sample at index 2 lands 40,000
                        // us after blockTimeUs.
                        matroidFile.commitSampleToOutput(
                            track,
                            matroidFile.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                            matroidFile.blockFlags,
                            written,
                            0
                        )
                        matroidFile.blockSampleIndex++
                    }
                    matroidFile.blockState = 0
                    return
                }
                // For id 161, samples are written with the last argument true, and each size is
                // replaced by the count writeSampleData returns. Nothing is committed here, and
                // blockState is left at 2.
                while (matroidFile.blockSampleIndex < matroidFile.blockSampleCount) {
                    val sizes = matroidFile.blockSampleSizes
                    val index = matroidFile.blockSampleIndex
                    sizes[index] = matroidFile.writeSampleData(input, track, sizes[index], true)
                    matroidFile.blockSampleIndex++
                }
            }
            // Acts only while blockState is 2. The payload is kept only when blockAdditionalId is
            // 4 and the track's codecId is "V_VP9"; otherwise it is skipped.
            165 -> if (matroidFile.blockState == 2) {
                val track = tracks.get(matroidFile.blockTrackNumber) as Track
                if (matroidFile.blockAdditionalId == 4 && "V_VP9" == track.codecId) {
                    val additionalData = matroidFile.blockAdditionalData
                    // reset(contentSize) sizes the reusable buffer before the payload is read into
                    // it.
                    additionalData.reset(contentSize)
                    input.readFully(additionalData.data, 0, contentSize, false)
                } else {
                    input.skipFully(contentSize)
                }
            }
            // The payload is stored as dolbyVisionConfigBytes only for the two blockAddIdType
            // values tested below; for any other type it is skipped.
            16877 -> {
                matroidFile.assertInTrackEntry(id)
                val track = matroidFile.currentTrack
                val addIdType = track.blockAddIdType
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(contentSize)
                } else {
                    val bytes = ByteArray(contentSize)
                    track.dolbyVisionConfigBytes = bytes
                    input.readFully(bytes, 0, contentSize, false)
                }
            }
            // Copies the whole payload into a fresh array on the current track.
            16981 -> {
                matroidFile.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                matroidFile.currentTrack.sampleStrippedBytes = bytes
                input.readFully(bytes, 0, contentSize, false)
            }
            // The key id is read before assertInTrackEntry runs, so its bytes are consumed even
            // when the assertion then throws.
            18402 -> {
                val encryptionKeyId = ByteArray(contentSize)
                input.readFully(encryptionKeyId, 0, contentSize, false)
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.cryptoData = CryptoData(1, encryptionKeyId, 0, 0)
            }
            // Reads up to four bytes right-aligned into the scratch and takes them as a big-endian
            // unsigned int, so two bytes 0x12 0x34 become 0x00001234.
            21419 -> {
                val scratch = matroidFile.scratch
                // Zeroing first keeps bytes left from an earlier read out of the high positions.
                Arrays.fill(scratch.data, 0.toByte())
                input.readFully(scratch.data, 4 - contentSize, contentSize, false)
                scratch.setPosition(0)
                matroidFile.seekEntryId = scratch.readUnsignedInt().toInt()
            }
            25506 -> {
                matroidFile.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                matroidFile.currentTrack.codecPrivate = bytes
                input.readFully(bytes, 0, contentSize, false)
            }
            30322 -> {
                matroidFile.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                matroidFile.currentTrack.projectionData = bytes
                input.readFully(bytes, 0, contentSize, false)
            }
            else -> throw ParserException.createMalformed(null, "Unexpected id: $id")
        }
    }

    // Posts FAIL to the view model's event channel.
    override fun onFailure() {
        LiveDataUtils.post((target as MultipleVideoConversionViewModel).eventChannel, ConversionState.FAIL)
    }

    // Kind 11 builds a StoreAccessor from the ProviderPair's store and content; every other kind
    // builds a Coordinator from seven fields of the target holder.
    override fun newInstance(): Any {
        when (kind) {
            11 -> {
                val providerPair = target as ProviderPair
                val store = providerPair.store as Store
                val content = providerPair.content as ContentHolder
                return StoreAccessor(store, content)
            }
            else -> {
                val holder = target as s1_2
                val firstProvider = holder.a as Provider
                val settings = holder.e as Settings
                val runner = holder.f as TaskRunner
                val secondProvider = holder.b as Provider
                val thirdProvider = holder.c as Provider
                val fourthProvider = holder.d as Provider
                val content = holder.g as ContentHolder
                // The Coordinator constructor takes the four providers first, then settings,
                // runner and content, which differs from the order of the field reads above.
                return Coordinator(firstProvider, secondProvider, thirdProvider, fourthProvider, settings, runner, content)
            }
        }
    }

    // Reacts to a position update by kind. Kind 0 and the preview kind write position.toInt() to a
    // progress bar, and kind 1 asks the CutAudioFragment to refresh its progress.
    override fun seekTo(position: Long) {
        when (kind) {
            0 -> ((target as AudioSavedFragment).binding as AudioSavedBinding).progressBar.progress = position.toInt()
            1 -> (target as CutAudioFragment).onPlaybackProgress()
            2 -> {
                val playVideoFragment = target as PlayVideoFragment
                val seekBar: CrystalSeekbar = (playVideoFragment.binding as PlayVideoBinding).seekBar
                seekBar.currentValue = position
                seekBar.removeView()
                // When playback reaches or passes the range's selected maximum, the fragment
                // pauses and removeObserver receives the range's minimum. For a selected range of
                // 2000..8000, position 8000 triggers this.
                if (playVideoFragment.player.isPlaying() &&
                    position >= (playVideoFragment.binding as PlayVideoBinding).rangeSeekBar.selectedMaxValue.toLong()
                ) {
                    playVideoFragment.pause()
                    playVideoFragment.player.removeObserver(
                        (playVideoFragment.binding as PlayVideoBinding).rangeSeekBar.selectedMinValue.toInt()
                    )
                }
            }
            else -> ((target as PreviewVideoFragment).binding as PreviewVideoBinding).seekBar.progress = position.toInt()
        }
    }

    // Synchronized on this dispatcher, so concurrent calls never remove from the kind-27 set at
    // the same time.
    @Synchronized
    fun unregister(route: Route) {
        (target as LinkedHashSet<Any?>).remove(route)
    }

    // Handles an integer-valued element. Some ids check a header value and throw on anything
    // unsupported, most store the value on currentTrack after assertInTrackEntry, some update
    // block, cluster, cue or seek state, and unknown ids are ignored.
    fun getBatchJobId(id: Int, value: Long) {
        val matroidFile = target as MatroidFile
        when (id) {
            20529 -> if (value != 0L) {
                throw ParserException.createMalformed(null, "ContentEncodingOrder $value not supported")
            }
            20530 -> if (value != 1L) {
                throw ParserException.createMalformed(null, "ContentEncodingScope $value not supported")
            }
            131 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.type = value.toInt()
            }
            136 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.flagDefault = value == 1L
            }
            // Durations and timecodes pass through scaleTimecodeToUs before being stored; the
            // scale itself arrives raw through id 2807729.
            155 -> matroidFile.blockDurationUs = matroidFile.scaleTimecodeToUs(value)
            159 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.width = value.toInt()
            }
            179 -> {
                matroidFile.assertInCues(id)
                // Appends each cue time; the matching cluster position arrives separately through
                // id 241.
                matroidFile.cueTimesUs.add(matroidFile.scaleTimecodeToUs(value))
            }
            186 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.height = value.toInt()
            }
            215 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.number = value.toInt()
            }
            231 -> matroidFile.clusterTimecodeUs = matroidFile.scaleTimecodeToUs(value)
            238 -> matroidFile.blockAdditionalId = value.toInt()
            // Only the first cluster position of each cue point is recorded; id 187 in
            // getCacheBytes clears the flag for the next cue point.
            241 -> if (!matroidFile.seenClusterPositionForCurrentCuePoint) {
                matroidFile.assertInCues(id)
                matroidFile.cueClusterPositions.add(value)
                matroidFile.seenClusterPositionForCurrentCuePoint = true
            }
            // The element's presence sets blockHasReferenceBlock regardless of its value; id 160
            // in getCacheBytes clears it.
            251 -> matroidFile.blockHasReferenceBlock = true
            16871 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw ParserException.createMalformed(null, "ContentCompAlgo $value not supported")
            }
            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.createMalformed(null, "DocTypeReadVersion $value not supported")
            }
            17143 -> if (value != 1L) {
                throw ParserException.createMalformed(null, "EBMLReadVersion $value not supported")
            }
            18401 -> if (value != 5L) {
                throw ParserException.createMalformed(null, "ContentEncAlgo $value not supported")
            }
            18408 -> if (value != 1L) {
                throw ParserException.createMalformed(null, "AESSettingsCipherMode $value not supported")
            }
            // The stored value is relative to the segment content, so the segment's start is
            // added: 4096 in a segment starting at 59 gives 4155.
            21420 -> matroidFile.seekEntryPosition = value + matroidFile.segmentContentPosition
            21432 -> {
                val mode = value.toInt()
                matroidFile.assertInTrackEntry(id)
                // Stereo mode values map 0→0, 1→2, 3→1 and 15→3; any other value leaves the
                // track's earlier value, which starts at -1.
                when (mode) {
                    0 -> matroidFile.currentTrack.stereoMode = 0
                    1 -> matroidFile.currentTrack.stereoMode = 2
                    3 -> matroidFile.currentTrack.stereoMode = 1
                    15 -> matroidFile.currentTrack.stereoMode = 3
                    else -> {}
                }
            }
            21680 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.flagForced = value == 1L
            }
            21938 -> {
                matroidFile.assertInTrackEntry(id)
                val track = matroidFile.currentTrack
                // A bits-per-channel value alone marks the track as having colour info.
                track.hasColorInfo = true
                track.bitsPerChannel = value.toInt()
            }
            21998 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.codecDelayNs = value
            }
            22203 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> matroidFile.blockGroupDiscardPaddingNs = value
            30321 -> {
                matroidFile.assertInTrackEntry(id)
                // Projection types 0 to 3 are copied; any other value leaves the default of -1.
                when (value.toInt()) {
                    0 -> matroidFile.currentTrack.projectionType = 0
                    1 -> matroidFile.currentTrack.projectionType = 1
                    2 -> matroidFile.currentTrack.projectionType = 2
                    3 -> matroidFile.currentTrack.projectionType = 3
                    else -> {}
                }
            }
            2352003 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> matroidFile.timecodeScale = value
            21945 -> {
                matroidFile.assertInTrackEntry(id)
                // Colour range 1 becomes 2 and 2 becomes 1; any other value leaves the default of
                // -1.
                when (value.toInt()) {
                    1 -> matroidFile.currentTrack.colorRange = 2
                    2 -> matroidFile.currentTrack.colorRange = 1
                    else -> {}
                }
            }
            21946 -> {
                matroidFile.assertInTrackEntry(id)
                // A mapper result of -1 leaves the track's earlier colour transfer in place.
                val colorTransfer = ColorMapper.colorTransferFromIso(value.toInt())
                if (colorTransfer != -1) {
                    matroidFile.currentTrack.colorTransfer = colorTransfer
                }
            }
            21947 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.hasColorInfo = true
                // hasColorInfo is set even when the colour space maps to -1 and is not stored.
                val colorSpace = ColorMapper.colorSpaceFromIso(value.toInt())
                if (colorSpace != -1) {
                    matroidFile.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
            else -> {}
        }
    }

    // Posts SUCCESS, then saves the session as Gson JSON under "KEY_SETTING_DEFAULT" in the
    // container's prefs.
    override fun onComplete2() {
        with(target as MultipleVideoConversionViewModel) {
            LiveDataUtils.post(eventChannel, ConversionState.SUCCESS)
            container.prefs.edit().putString("KEY_SETTING_DEFAULT", Gson().toJson(session)).apply()
        }
    }

    // Completes the waiting coroutine from a finished Task. An exception resumes it with a
    // failure, a cancelled task cancels it, and otherwise it resumes with task.result.
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = target as CancellableContinuation<Any?>
        // The exception is checked before isCanceled, so a task that carries an exception always
        // resumes with that failure.
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                // task.result is read only after both the exception and the cancellation cases
                // have been ruled out.
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    // Kind 2 swaps the placeholder icon for the player view, kinds 0 and 1 do nothing, and every
    // other kind sets up the duration text, seek bar and position text for the preview.
    override fun onReady() {
        when (kind) {
            0, 1 -> {}
            2 -> {
                val playVideoFragment: BaseFragment = target as PlayVideoFragment
                (playVideoFragment.binding as PlayVideoBinding).iconView.visibility = View.GONE
                (playVideoFragment.binding as PlayVideoBinding).playerView.visibility = View.VISIBLE
            }
            else -> {
                val previewVideoFragment = target as PreviewVideoFragment
                (previewVideoFragment.binding as PreviewVideoBinding).iconView.visibility = View.GONE
                // Durations of 3,600,000 ms (one hour) or more switch the format to HH:mm:ss; this
                // method never sets it back.
                if ((previewVideoFragment.player.current as PlayerImpl).duration >= 3600000L) {
                    previewVideoFragment.timeFormat = "HH:mm:ss"
                }
                (previewVideoFragment.binding as PreviewVideoBinding).durationText.text = com.bumptech.glide.c_2.h(
                    (previewVideoFragment.player.current as PlayerImpl).duration,
                    previewVideoFragment.timeFormat
                )
                (previewVideoFragment.binding as PreviewVideoBinding).seekBar.max =
                    (previewVideoFragment.player.current as PlayerImpl).duration.toInt()
                (previewVideoFragment.binding as PreviewVideoBinding).positionText.visibility = View.VISIBLE
            }
        }
    }

    // Copies the stream into the file through a 65536-byte buffer borrowed from the ArrayPool. It
    // returns true only when both the copy and the close succeed.
    override fun encode(data: InputStream, file: File, options: Options): Boolean {
        val arrayPool = target as ArrayPool
        val buffer = arrayPool.get(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            // Opening the file sits inside the try, so a failure to open is caught like a write
            // error and yields false.
            outputStream = FileOutputStream(file)
            while (true) {
                val read = data.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            // Closing inside the try makes a close failure count as failure; the close in finally
            // then runs again and ignores its own error.
            outputStream.close()
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the message is logged only when that level is enabled for
            // the tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream", e
                )
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including failure.
            arrayPool.put(buffer)
        }
        return success
    }

    // Fills the buffer from position 0 with up to byteCount bytes, looping because one read may
    // return fewer. Fewer bytes are returned only when the stream ends first.
    override fun read(buffer: ByteArray, byteCount: Int): Int {
        var totalRead = 0
        var lastRead = 0
        while (totalRead < byteCount) {
            lastRead = (target as InputStream).read(buffer, totalRead, byteCount - totalRead)
            if (lastRead == -1) {
                break
            }
            totalRead += lastRead
        }
        // End of file is thrown only when nothing was read. With 6 bytes left, a 10-byte request
        // returns 6 and the next call throws; a byteCount of 0 returns 0 without reading.
        if (totalRead == 0 && lastRead == -1) {
            throw EndOfFileException()
        }
        return totalRead
    }

    // Resets the UI when playback ends. Kind 0 deselects the play button and zeroes the progress,
    // kind 1 deselects shareIcon and resets the cut playback, kind 2 does nothing, and other kinds
    // zero the seek bar.
    override fun onEnded() {
        when (kind) {
            0 -> {
                val audioSavedFragment: BaseFragment = target as AudioSavedFragment
                (audioSavedFragment.binding as AudioSavedBinding).playButton.isSelected = false
                (audioSavedFragment.binding as AudioSavedBinding).progressBar.progress = 0
            }
            1 -> {
                val cutAudioFragment = target as CutAudioFragment
                (cutAudioFragment.binding as CutAudioBinding).shareIcon.isSelected = false
                cutAudioFragment.onPlaybackEnded()
            }
            2 -> {}
            else -> ((target as PreviewVideoFragment).binding as PreviewVideoBinding).seekBar.progress = 0
        }
    }

    // Returns how many bytes were actually skipped, which is less than total only at the end of
    // the stream; a negative total skips nothing.
    override fun skip(total: Long): Long {
        if (total < 0L) {
            return 0L
        }
        var toSkip = total
        while (toSkip > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(toSkip)
            if (skipped > 0L) {
                toSkip -= skipped
                continue
            }
            // skip() made no progress; read a single byte to detect the end of the stream.
            if (stream.read() == -1) {
                break
            }
            toSkip -= 1L
        }
        return total - toSkip
    }

    // Kind 19 builds an OptionsModelLoader on its LoaderOptions. Any other kind expects target to
    // be a dispatcher holding a model cache, as the kind-23 constructor sets up.
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return when (kind) {
            19 -> OptionsModelLoader(target as LoaderOptions, 1)
            else -> CachedModelLoader(target as MediaDispatcher)
        }
    }

    // Nothing is held that needs releasing.
    override fun teardown() {
    }

    // Handles the element ids listed below using their content position and size.
    // checkStateNotNull throws IllegalStateException when the extractor output is not yet set.
    fun getCacheBytes(id: Int, contentPosition: Long, contentSize: Long) {
        val matroidFile = target as MatroidFile
        Assertions.checkStateNotNull(matroidFile.extractorOutput)
        when (id) {
            // Clears the reference-block flag and discard padding so that values from the previous
            // group do not carry over.
            160 -> {
                matroidFile.blockHasReferenceBlock = false
                matroidFile.blockGroupDiscardPaddingNs = 0L
            }
            174 -> {
                // Each track entry starts from a fresh Track in which -1 marks unset fields;
                // getBatchJobId and binaryElement fill it in afterwards.
                val track = Track()
                track.width = -1
                track.height = -1
                track.bitsPerChannel = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                // These luminance, channel, sample-rate and language values are the defaults a
                // track keeps when no element overrides them.
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                matroidFile.currentTrack = track
            }
            187 -> matroidFile.seenClusterPositionForCurrentCuePoint = false
            // Both are reset to -1 before the entry's id and position are read.
            19899 -> {
                matroidFile.seekEntryId = -1
                matroidFile.seekEntryPosition = -1L
            }
            // Only sets a flag on the current track.
            20533 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.hasContentEncryption = true
            }
            21968 -> {
                matroidFile.assertInTrackEntry(id)
                matroidFile.currentTrack.hasColorInfo = true
            }
            // Only one segment is accepted. A second start at a different position throws, while
            // the same position again passes.
            408125543 -> {
                val segmentContentPosition = matroidFile.segmentContentPosition
                if (segmentContentPosition != -1L && segmentContentPosition != contentPosition) {
                    throw ParserException.createMalformed(null, "Multiple Segment elements not supported")
                }
                matroidFile.segmentContentPosition = contentPosition
                matroidFile.segmentContentSize = contentSize
            }
            // Each cues element starts two new lists, discarding earlier cue times and cluster
            // positions.
            475249515 -> {
                matroidFile.cueTimesUs = LongList(6)
                matroidFile.cueClusterPositions = LongList(6)
            }
            // Acts only until a seek map has been sent. If cue seeking is enabled and the cues
            // position is known, it sets seekForCues; otherwise it sends an unseekable map with
            // the current duration and marks it sent.
            524531317 -> if (!matroidFile.sentSeekMap) {
                if (matroidFile.seekForCuesEnabled && matroidFile.cuesContentPosition != -1L) {
                    matroidFile.seekForCues = true
                } else {
                    matroidFile.extractorOutput.seekMap(UnseekableSeekMap(matroidFile.durationUs))
                    matroidFile.sentSeekMap = true
                }
            }
            else -> {}
        }
    }
}

// media3's ParserException under the factory name the element handlers call.
private object ParserException {
    /**
     * Takes cause then message and forwards them in the reverse order that media3's factory
     * expects.
     */
    fun createMalformed(cause: Throwable?, message: String): androidx.media3.common.ParserException =
        androidx.media3.common.ParserException.createForMalformedContainer(message, cause)
}

// media3's colour statics under the names the track handlers call.
private object ColorMapper {
    fun colorTransferFromIso(value: Int): Int = ColorInfo.isoTransferCharacteristicsToColorTransfer(value)
    fun colorSpaceFromIso(value: Int): Int = ColorInfo.isoColorPrimariesToColorSpace(value)
}

// Glide's HttpGlideUrlLoader on the 500-entry model cache a kind-20 dispatcher holds.
@Suppress("UNCHECKED_CAST")
private fun CachedModelLoader(cacheHolder: MediaDispatcher): ModelLoader<Any, Any> =
    HttpGlideUrlLoader(cacheHolder.target as ModelCache<GlideUrl, GlideUrl>) as ModelLoader<Any, Any>

/**
 * Lets encode ask for a buffer with the class first, while Glide's get takes the size first.
 */
private fun ArrayPool.get(arrayClass: Class<ByteArray>, size: Int): ByteArray = get(size, arrayClass)

// The names this file gives the screens' and view models' members.
private val androidx.appcompat.widget.z_2.current: Any? get() = d
private fun androidx.appcompat.widget.z_2.isPlaying(): Boolean = i()
private fun androidx.appcompat.widget.z_2.removeObserver(positionMs: Int) = m(positionMs)
private fun PlayVideoFragment.pause() = pausePlayback()
private fun CutAudioFragment.onPlaybackProgress() = updateProgress()
private fun CutAudioFragment.onPlaybackEnded() = resetPlayback()
private fun MediaInfoBuilder.toMediaItem() = buildMediaInfo()
private fun MultipleVideoConversionViewModel.submit(source: Any?, callback: Any?) = subscribe(source, callback)
private fun repository.AppComponent.buildRequest(audio: model.AudioConvert) = save(audio)
// A player error is recorded under the video's MediaStore id, so the lists leave that video out.
private fun com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel.startConversion(errorCode: Int, mediaStoreId: Long) =
    recordVideoError(errorCode, mediaStoreId)
/**
 * startTime and duration both return mediaStoreId, which onError passes on as the id to record.
 */
private val PlayVideoFragment.startTime: Long get() = mediaStoreId
private val PreviewVideoFragment.duration: Long get() = mediaStoreId
/**
 * positionText and playButton are the bindings' titleText and coverImage under the names that
 * onReady and onEnded use.
 */
private val PreviewVideoBinding.positionText: View get() = titleText
private val AudioSavedBinding.playButton: View get() = coverImage
