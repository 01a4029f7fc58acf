package com.galroto.ce.soap50.webservices.cemain;

/**
 * Named by IGalroToSoap; nothing in this layer fills or reads it yet.
 */
public class ProjectMemberSoapList
{
}
