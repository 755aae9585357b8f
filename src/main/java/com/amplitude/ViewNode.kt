/*
 * Holds one node of a captured view tree, with its position, size, transform and text, and is sent
 * as an IdentifiedEvent with type code 2. addChild builds the tree and links siblings through
 * nextId. copy drops those links so the node can be placed again. cachedLabel and transientProps
 * are transient fields.
 */
package com.amplitude

import android.graphics.Matrix

data class ViewNode(
    val id: Int,
    val viewClassName: String,
    val resourceName: String? = null,
    val clipped: Boolean = false,
    val tagName: String = "div",
    val posX: Int,
    val posY: Int,
    val opacity: Float = 0.0f,
    val width: Int,
    val height: Int,
    val scrollX: Int = 0,
    val scrollY: Int = 0,
    val matrix: Matrix? = null,
    var parentId: Int? = null,
    val text: String? = null,
    var sequenceId: Int? = null,
    var nextId: Int? = null,
    val childNodes: MutableList<ViewNode> = mutableListOf(),
    val enabled: Boolean = false,
    val rotation: Float? = null,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    @Transient
    var cachedLabel: String? = null,
    @Transient
    val transientProps: TransientProps = TransientProps(),
) : IdentifiedEvent(id, 2) /* type code of view nodes */ {

  /**
   * Sets the child's sequenceId to this node's id and points the current last child's nextId at
   * the new child. For example, adding id 8 after child 5 sets 5's nextId to 8. parentId is left
   * unchanged.
   */
  fun addChild(child: ViewNode) {
    child.sequenceId = id
    childNodes.lastOrNull()?.nextId = child.id
    childNodes.add(child)
  }

  /**
   * Keeps parentId and sequenceId but clears nextId and the children, and gives fresh
   * TransientProps. The copy is in no sibling chain until it is linked again.
   */
  fun copy(): ViewNode {
    return copy(
        nextId = null,
        childNodes = mutableListOf(),
        transientProps = TransientProps(),
    )
  }

  /**
   * The mutable fields parentId, sequenceId, nextId and cachedLabel are hashed, so changing one
   * after the node is put in a hash set or map changes its hash.
   */
  override fun hashCode(): Int {
    // Unused slots still take part in the hash
    var result = id.hashCode()
    result = 31 * result + viewClassName.hashCode()
    result = 31 * result + (resourceName?.hashCode() ?: 0)
    result = 31 * result
    result = 31 * result + clipped.hashCode()
    result = 31 * result + tagName.hashCode()
    result = 31 * result + posX
    result = 31 * result + posY
    result = 31 * result + opacity.hashCode()
    result = 31 * result + width
    result = 31 * result + height
    result = 31 * result + scrollX
    result = 31 * result + scrollY
    result = 31 * result + (matrix?.hashCode() ?: 0)
    result = 31 * 31 * result
    result = 31 * result + (parentId?.hashCode() ?: 0)
    result = 31 * 31 * result
    result = 31 * result + (text?.hashCode() ?: 0)
    result = 31 * result + (sequenceId?.hashCode() ?: 0)
    result = 31 * result + (nextId?.hashCode() ?: 0)
    // This hashes every child, and so the whole subtree below this node.
    result = 31 * result + childNodes.hashCode()
    result = 31 * result + enabled.hashCode()
    result = 31 * result + (rotation?.hashCode() ?: 0)
    result = 31 * result + scaleX.hashCode()
    result = 31 * result + scaleY.hashCode()
    result = 31 * result + (cachedLabel?.hashCode() ?: 0)
    result = 31 * result + transientProps.hashCode()
    return result
  }

  /**
   * Leaves out id, text and most other fields, so two different nodes can print the same.
   */
  override fun toString(): String {
    return "[$viewClassName $resourceName] [xy=$posX,$posY] [wh=${width}x$height]"
  }
}
