/*
 * Vimeo config response model: request holds files, whose progressive list holds entries with url
 * and quality.
 */
package com.brarilia.brarilia.data.videotutorial

import java.util.ArrayList

class Vimeo {

    var request: Request? = null

    class Request {
        var files: Files? = null
    }

    class Files {
        var progressive: ArrayList<Content?>? = null
    }

    class Content{
        var url: String? = null
        var quality: String? = null
    }
}
