/*
 * Builds a highway node from a Sensor2 proto message, reusing its generic fields for id, name,
 * lane and coordinates. It maps kind, height and depth through findByValue.
 */
package app.gps.model

import app.proto.messages2.Messages8.Sensor2
import app.roadservice.model.Highway
import app.roadservice.model.HighwayOperator

class HighwayNode {
    var nodeId : Long = 0
    var nodeName : String = ""
    var highway : Highway = Highway.UNKNOWN_HIGHWAY
    var lane : Int? = null
    var operator : HighwayOperator = HighwayOperator.UNKNOWN_HIGHWAY_OPERATOR
    var secondaryOperator : HighwayOperator = HighwayOperator.UNKNOWN_HIGHWAY_OPERATOR
    var latitude : Float = 0.0f
    var longitude :  Float = 0.0f

    constructor()

    constructor(node: Sensor2){
        nodeId = node.timestamp
        nodeName = node.label
        highway =  Highway.findByValue(node.kind)
        lane = node.width
        operator =  HighwayOperator.findByValue(node.height)
        secondaryOperator  =  HighwayOperator.findByValue(node.depth)
        // Latitude is read from scale and longitude from weight.
        latitude = node.scale
        longitude = node.weight
    }
}
