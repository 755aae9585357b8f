/*
 * Converts a ViewNode tree into ElementNode elements whose attributes carry inline CSS, and
 * gathers image data into a shared list for separate CSS class rules. buildNodeTree walks the tree
 * and calls buildAttributes for each node. buildAttributes builds style fragments with toCss and
 * joinStyles, and appends an ImageRecord to imageContent for each node that has a cachedLabel.
 * buildImageRule takes such an image value and its "bg-" class name and produces the matching
 * class rule.
 */
package com.amplitude

import androidx.work.impl.model.c
import java.security.MessageDigest
import java.util.Objects

/**
 * Placeholder styling that is appended last only for nodes whose clipped flag is set, so its
 * background and border declarations override earlier ones.
 */
val defaultStyles =
    mapOf(
        "background-color" to "#DEDFE2",
        "background-image" to "url(https://static.cdn.example/onenav/static/img/image-not-supported.svg)",
        "background-size" to "clamp(64px, 20%, 80%)",
        "background-repeat" to "no-repeat",
        "background-position" to "center",
        "border" to "dotted",
        "border-width" to "2px",
        "border-color" to "red",
    )

fun buildImageRule(
    encodedImage: c,
    identifier: String,
): String {
    // toCss emits declarations with no spaces, e.g. "display:flex;align-items:stretch;...", which
    // are spliced after the background-image declaration.
    val styleContainer =
        toCss(
            "display" to "flex",
            "align-items" to "stretch",
            "justify-content" to "center",
            "background-size" to "contain",
            "background-repeat" to "no-repeat",
        )
    // Extra background for the placeholder image icon.
    val styleOther =
        mutableListOf<String>().apply {
            if (encodedImage.b_3 as String == "https://static.cdn.example/onenav/static/img/image-icon.svg") {
                add(toCss("background" to "#ebf5ff"))
            }
        }
    // The rule embeds b_3 directly as the base64 payload, giving ".<identifier> {
    // background-image: url(data:image/webp;base64,<b_3>); <container> <other>}".
    return "." + identifier + " { background-image: url(data:image/webp;base64," + encodedImage.b_3 + "); " + styleContainer + " " + styleOther.joinToString("\n") + "}"
}

fun joinStyles(
    separator: String,
    mapStyles: Map<String, Any?>,
): String {
    val searchParams = StringBuilder()
    for (key in mapStyles.keys) {
        // Null values are skipped, so a key mapped to null contributes nothing; this lets callers
        // preset optional keys to null.
        val value = mapStyles[key] ?: continue
        // The separator goes between the value and the semicolon, e.g. separator "px" with "width"
        // to 4 gives "width:4px;".
        searchParams.append(key).append(":").append(value).append(separator).append(";")
    }
    return searchParams.toString()
}

fun toCss(vararg pairs: Pair<String, String>): String {
    if (pairs.isEmpty()) {
        return ""
    }
    // Duplicate keys collapse so that the last pair wins, and insertion order is kept for the
    // output.
    val mutablePairs = mutableMapOf(*pairs)
    return joinStyles("", mutablePairs)
}

fun buildAttributes(
    mobileNode: ViewNode,
    imageContent: ArrayList<ImageRecord>,
): Map<String, Any?> {
    val classList = mutableListOf<String>()
    // Only the low 24 bits are kept and formatted as uppercase hex, e.g. 0xFF112233 gives
    // "#112233"; a null parentId leaves background-color null, so it is dropped.
    val layoutBg = mobileNode.parentId?.let { String.format("#%06X", 0xFFFFFF and it) }
    val styles = mutableMapOf<String, Any?>("background-color" to layoutBg, "opacity" to mobileNode.scaleX)

    var isClipped = false
    val left = mobileNode.posX
    val top = mobileNode.posY
    val width = mobileNode.width
    val height = mobileNode.height
    val scrollX = mobileNode.scrollX
    val scrollY = mobileNode.scrollY
    // A scroll offset shifts content by a negative margin, e.g. scrollX 10 gives margin-left
    // "-10px".
    if (scrollX != 0 || scrollY != 0) {
        isClipped = true
        styles["margin-top"] = "${-scrollY}px"
        styles["margin-left"] = "${-scrollX}px"
    }
    val scrollZ = mobileNode.rotation
    if (scrollZ != null) {
        styles["zoom"] = scrollZ.toString()
    }
    // With scroll offsets, the clip rectangle starts at the scroll position so that only the
    // visible window of the shifted content shows; otherwise plain overflow clipping is used.
    if (mobileNode.enabled) {
        if (isClipped) {
            styles["clip-path"] =
                "xywh(" + "${scrollX}px " + "${scrollY}px " + "${width}px " + "${height}px)"
        } else {
            styles["overflow"] = "clip"
        }
    }
    val borderRadius =
        mutableMapOf<String, Any?>(
            "border-top-left-radius" to null,
            "border-top-right-radius" to null,
            "border-bottom-right-radius" to null,
            "border-bottom-left-radius" to null,
        )

    val positionStyle =
        toCss(
            "position" to "absolute",
            "left" to "${left}px",
            "top" to "${top}px",
            "width" to "${width}px",
            "height" to "${height}px",
        )
    val elevation = mobileNode.opacity
    if (elevation != 0f) {
        // The float is truncated, e.g. 2.7f gives z-index 2.
        styles["z-index"] = elevation.toInt()
    }
    val mapStyles = mutableMapOf<String, Any?>()
    val matrixBounds = mobileNode.matrix
    if (matrixBounds != null && !matrixBounds.isIdentity) {
        // matrix values representations.
        //
        //  | scaleX  |  skewX  |  translateX  |
        //  | skewY   |  scaleY |  translateY  |
        //  | pers0   |  pers1  |  pers2       |

        val m = FloatArray(9)
        matrixBounds.getValues(m)
        // The 3x3 values are read row by row, so m[0], m[3], m[1], m[4], m[2], m[5] map to CSS a
        // (scaleX), b (skewY), c (skewX), d (scaleY), e (translateX) and f (translateY).
        val transform = "transform" to "matrix(${m[0]}, ${m[3]}, ${m[1]}, ${m[4]}, ${m[2]}, ${m[5]})"
        mapStyles += transform
        // Setting the origin to "0 0" makes the matrix apply from the top-left corner rather than
        // the CSS default centre.
        val origin = "transform-origin" to "${0} ${0}"
        mapStyles += origin
    }
    val encodeImg = mobileNode.cachedLabel
    if (encodeImg != null) {
        // The hash depends only on the label text, so identical labels produce the same "bg-"
        // class name.
        val digest = (ImageHasher.messageDigest.value as MessageDigest).digest(encodeImg.toByteArray(Charsets.UTF_8))
        // Lowercase hex encoding of the digest.
        val hexBuilder = StringBuilder(digest.size * 2)
        // Each byte becomes two lowercase hex digits, high nibble first; masking with 0xf removes
        // sign extension, e.g. byte -91 (0xA5) gives "a5".
        for (byte in digest) {
            hexBuilder.append("0123456789abcdef"[byte.toInt() shr 4 and 0xf])
            hexBuilder.append("0123456789abcdef"[byte.toInt() and 0xf])
        }
        val imageHash = hexBuilder.toString()
        val encodedImg = c().apply {
            a_3 = imageHash
            b_3 = encodeImg
        }
        val imageName = "bg-${encodedImg.a_3}"
        classList.add(imageName)
        imageContent.add(ImageRecord(encodedImg, imageName))
        mapStyles += "background-repeat" to "no-repeat"
        mapStyles += "background-position" to "center"
        mapStyles += "background-size" to "100% 100%"
    }
    // Order matters, because later declarations win in CSS: node styles override the transform and
    // image settings, and defaultStyles override everything before them.
    val mimimalStyle =
        StringBuilder()
            .append(positionStyle)
            .append(joinStyles("", mapStyles))
            .append(joinStyles("px", borderRadius))
            .append(joinStyles("", styles))
            .append(if (mobileNode.clipped) joinStyles("", defaultStyles) else "")
            .toString()
    var attributes: Map<String, Any?> =
        mutableMapOf(
            "id" to mobileNode.nodeId,
            "style" to mimimalStyle,
            "data-view-class" to mobileNode.viewClassName,
            "mobile-id" to mobileNode.nodeId,
            "data-resource-name" to mobileNode.resourceName?.replace(dotPattern, separator)
                ?.replace(colonPattern, separator)?.replace(slashPattern, separator),
        )

    if (mobileNode.tagName == "iframe") {
        attributes = attributes + ("sandbox" to "allow-same-origin") + ("scrolling" to "no")
    }
    if (classList.isNotEmpty()) {
        attributes = attributes + ("class" to classList.joinToString(" "))
    }
    return attributes
}

/**
 * The tree is built depth-first, and each node's children are handled before its own attributes,
 * so descendants' ImageRecords enter imageContent before the parent's.
 */
fun buildNodeTree(
    mobileNode: ViewNode,
    imageContent: ArrayList<ImageRecord>,
): ElementNode {
    val childNodes = mutableListOf<ElementNode>()
    if (mobileNode.childNodes.isNotEmpty()) {
        for (child in mobileNode.childNodes) {
            childNodes.add(buildNodeTree(child, imageContent))
        }
    }
    return ElementNode(
        id = mobileNode.id,
        tagName = mobileNode.tagName,
        attributes = buildAttributes(mobileNode, imageContent),
        childNodes = childNodes,
    )
}
